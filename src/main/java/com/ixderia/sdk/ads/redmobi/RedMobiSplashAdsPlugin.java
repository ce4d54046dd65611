/*
 * Registers the splash type and points the framework at the SDK's own splash activity; it has no
 * show logic of its own.
 */
package com.ixderia.sdk.ads.redmobi;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGSplashAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.util.Arrays;

public class RedMobiSplashAdsPlugin extends SGSplashAdsPluginAdapter {
	/**
	 * Empty, so isSupportMethod returns false for every name.
	 */
	private String[] supportedMethods = {};

	public RedMobiSplashAdsPlugin() {
		RedmobiAdsTools.getInstance().addConfigPlugin("splash");
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void initPluginInActivity(SGAdsListener listener) {
		// Because the constructor registered splash, the shared init skips Tool.adInit for every
		// plugin once this class has been created.
		RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "splash");
	}

	@Override
	public void loadAds() {
	}

	@Override
	public String showAds() {

		// Returns null, where the other plugins return an empty string.
		return null;
	}

	@Override
	public boolean isAdsPrepared() {
		return true;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(this.supportedMethods, method);
	}

	@Override
	public String getSplashClass() {
		return "cn.redmobi.api.game.main.SplashActivity";
	}
}
