/*
 * The adapter given to the rewarded-video SDK object. Its six events map one-to-one onto the six
 * SGAdsListener methods, so the game sees callbacks in the same order the SDK sends them.
 */
package com.ixderia.sdk.ads.soulgameally.tools;

import com.ixderia.sdk.ads.listener.SGAdsListener;

import gdtstub.RewardVideoADListener;

/**
 * Forwards the ad SDK's rewarded-video callbacks to an SGAdsListener.
 */
public class TencentRewardVideoADListenerApply implements RewardVideoADListener {
    private SGAdsListener sgAdsListener;

    public TencentRewardVideoADListenerApply(SGAdsListener listener) {
        sgAdsListener = listener;
    }

    @Override
    public void onADLoad() {
        sgAdsListener.onPrepared();
    }

    @Override
    public void onError(int errorCode) {
        sgAdsListener.onPreparedFailed(errorCode);
    }

    @Override
    public void onADExpose() {
        sgAdsListener.onExposure();
    }

    @Override
    public void onADClick() {
        sgAdsListener.onClicked();
    }

    @Override
    public void onADClose() {
        // In the Ally tests, the plugin answers this close by loading again, which produces a new
        // onPrepared.
        sgAdsListener.onClosed();
    }

    @Override
    public void onReward() {
        // The SDK's reward event becomes the game's onIncentived.
        sgAdsListener.onIncentived();
    }
}
