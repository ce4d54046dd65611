/*
 * The game's ad callbacks: the SDK listener adapters turn SDK events into these calls, so every
 * plugin reports through one interface.
 */
package com.ixderia.sdk.ads.listener;

/**
 * Ad callbacks that the game implements and hands to each plugin's initPluginInActivity.
 */
public interface SGAdsListener {
	void onClicked();

	void onClosed();

	void onExposure();

	void onPrepared();

	/**
	 * Wrappers pass the SDK's error code through unchanged.
	 */
	void onPreparedFailed(int errornum);

	void onIncentived();
}
