/*
 * Banner plugin base that adds hideAds; tests expect a later showAds to undo it.
 */
package com.ixderia.sdk.ads.plugin;

public abstract class SGBannerAdsPluginAdapter extends SGAdsPluginAdapter {
	public abstract void hideAds();
}
