/*
 * Sets out the plugin calls the game drives (init, load, show, destroy) and keeps a per-plugin
 * string map of analytics values.
 */
package com.ixderia.sdk.ads.plugin;

import com.ixderia.sdk.ads.listener.SGAdsListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every ad plugin: the calls that the game makes on each of them, and the analytics values
 * (such as the scene name) that the game sets on a plugin before showAds.
 */
public abstract class SGAdsPluginAdapter {
	/**
	 * Per instance, not shared: a key set again replaces its old value, and a key that was never
	 * set reads back as null.
	 */
	private Map<String, String> analyseData = new HashMap<String, String>();

	public abstract void onDestroy();

	public abstract void initPluginInApplication(SGAdsListener listener);

	public abstract void initPluginInActivity(SGAdsListener listener);

	public abstract void loadAds();

	public abstract String showAds();

	public abstract boolean isAdsPrepared();

	/**
	 * Tests expect true only for names in the plugin's own list, such as "hideBanner" on the Ally
	 * banner.
	 */
	public abstract boolean isSupportMethod(String method);

	public void setOneAnalyseData(String key, String value) {
		analyseData.put(key, value);
	}

	public String getOneAnalyseData(String key) {
		return analyseData.get(key);
	}
}
