/*
 * Keeps one shared instance that records which plugin types are configured and runs Tool.adInit
 * unless splash is among them, remembering whether it ran.
 */
package com.ixderia.sdk.ads.redmobi;

import android.app.Activity;

import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.util.Arrays;

public class RedmobiAdsTools {
	private static RedmobiAdsTools instance = null;
	/**
	 * Slot 0 holds inters and slot 1 holds splash once registered; an empty string means that type
	 * was not registered.
	 */
	private String[] configPluginList = { "", "" };
	private boolean bHasFinishInit = false;

	private RedmobiAdsTools() {
	}

	public static RedmobiAdsTools getInstance() {
		if (instance == null) {
			instance = new RedmobiAdsTools();
		}
		return instance;
	}

	public void initRedmobiAdsSDK(Activity act, String pluginType) {
		// Skipped when the splash plugin is configured
		if (!(Arrays.contain(configPluginList, "splash"))) {
			Tool.adInit(act);
			bHasFinishInit = true;
		}
	}

	public void clearRedmobiAdsSDK() {
		// The next getInstance builds a fresh object, losing earlier registrations and the init
		// status.
		instance = null;
	}

	public void addConfigPlugin(String pluginType) {
		if (pluginType.equals("inters")) {
			configPluginList[0] = "inters";
		} else if (pluginType.equals("splash")) {
			configPluginList[1] = "splash";
		}
	}

	public boolean getInitStatus() {
		return bHasFinishInit;
	}
}
