/*
 * Splash plugin base; tests load getSplashClass with Class.forName and start that activity with an
 * Intent.
 */
package com.ixderia.sdk.ads.plugin;

public abstract class SGSplashAdsPluginAdapter extends SGAdsPluginAdapter {
	/** Class name of the activity that the game starts to show the splash ad. */
	public abstract String getSplashClass();
}
