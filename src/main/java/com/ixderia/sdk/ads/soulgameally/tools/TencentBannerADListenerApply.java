/*
 * The adapter given to the SDK banner view. Its four callbacks each become one SGAdsListener call,
 * so a banner never sends onClosed or onIncentived.
 */
package com.ixderia.sdk.ads.soulgameally.tools;

import com.ixderia.sdk.ads.listener.SGAdsListener;

import gdtstub.BannerADListener;

/**
 * Forwards the ad SDK's banner callbacks to the game's SGAdsListener.
 */
public class TencentBannerADListenerApply implements BannerADListener {
    private SGAdsListener sgAdsListener;

    public TencentBannerADListenerApply(SGAdsListener listener) {
        sgAdsListener = listener;
    }

    @Override
    public void onADReceived() {
        sgAdsListener.onPrepared();
    }

    @Override
    public void onNoAD(int errorCode) {
        // The SDK error code reaches the game unchanged.
        sgAdsListener.onPreparedFailed(errorCode);
    }

    @Override
    public void onADExposure() {
        sgAdsListener.onExposure();
    }

    @Override
    public void onADClicked() {
        sgAdsListener.onClicked();
    }
}
