/*
 * Interstitial plugin base that adds a boolean onBackPressed for each interstitial plugin to
 * implement.
 */
package com.ixderia.sdk.ads.plugin;

public abstract class SGInterstitialAdsPluginAdapter extends SGAdsPluginAdapter {
	public abstract boolean onBackPressed();
}
