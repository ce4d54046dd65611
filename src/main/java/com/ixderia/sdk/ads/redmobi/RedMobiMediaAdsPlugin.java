/*
 * Adapts the RedMobi rewarded video API: loadAds reports analytics and, at most once every 5
 * seconds, calls Tool.adVideoInit with a listener that forwards SDK events to the stored listener.
 * showAds and isAdsPrepared both ask Tool.isLoadReward; when a video is ready showAds reports
 * analytics and plays it, otherwise each one triggers a throttled load instead. The app and
 * position ids are read from SGAdsProxy config strings at construction.
 */
package com.ixderia.sdk.ads.redmobi;

import cn.redmobi.api.game.main.Tool;
import cn.redmobi.api.game.main.VideoListener;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class RedMobiMediaAdsPlugin extends SGMediaAdsPluginAdapter {
    private String[] supportedMethods = {"initAds", "loadAds", "showAds", "isAdsPrepared", "onDestroy", "onBackPressed"};
    private SGAdsListener sgAdsListener;
    /**
     * Time of the last real load in milliseconds; starting at 0 means the first loadAds always
     * passes the throttle.
     */
    private volatile long lastLoadAdTime = 0;
    private String mAppId = SGAdsProxy.getInstance().getString("videos_19");
    private String mMediaPosId = SGAdsProxy.getInstance().getString("videos_19_AdsID");

    public RedMobiMediaAdsPlugin() {
        // A missing config string is replaced with "0" and logged, so neither field is null after
        // construction.
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "RedMobiMediaAdsPlugin::RedMobiMediaAdsPlugin() , mAppId is null");
        }

        if (mMediaPosId == null) {
            mMediaPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "RedMobiMediaAdsPlugin::RedMobiMediaAdsPlugin() , mMediaPosId is null");
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initPluginInApplication(SGAdsListener listener) {
    }

    @Override
    public void initPluginInActivity(SGAdsListener listener) {
        this.sgAdsListener = listener;
        RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "media");
    }

    @Override
    public void loadAds() {

        // Analytics are reported on every call, including calls the throttle then drops.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(AnalyseConstant.ADS_NETTYPE, "19");
        properties.put(AnalyseConstant.ADS_TYPENAME, "videos");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, properties);

        // Throttle loads to at most one every 5 seconds
        if (System.currentTimeMillis() - this.lastLoadAdTime < 5000) {
            // Example: after a load at t=10000, a call at 13000 gives 3000 < 5000 and returns; a
            // call at 15000 gives 5000, not less, and loads again.
            return;
        } else {
            lastLoadAdTime = System.currentTimeMillis();

            // Each load registers a new VideoListener, which forwards through the listener stored
            // by initPluginInActivity.
            Tool.adVideoInit(SGAdsProxy.getInstance().getActivity(), new VideoListener() {

                @Override
                public void onUnableToPlayAd(String msg) {
                    sgAdsListener.onPreparedFailed(0);
                }

                @Override
                public void onAdStart() {
                    // Video start reports both exposure and incentive.
                    sgAdsListener.onExposure();
                    sgAdsListener.onIncentived();

                }

                @Override
                public void onAdEnd(String msg) {
                    sgAdsListener.onClosed();

                }

                @Override
                public void initSuccess(String msg) {
                    sgAdsListener.onPrepared();

                }

                @Override
                public void initFailure(String msg) {
                    sgAdsListener.onPreparedFailed(0);
                }

            });

        }
    }


    @Override
    public String showAds() {

        if (Tool.isLoadReward()) {

            Map<String, String> propertiesShow = new HashMap<String, String>();
            propertiesShow.put(AnalyseConstant.ADS_NETTYPE, "19");
            propertiesShow.put(AnalyseConstant.ADS_TYPENAME, "videos");
            SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), propertiesShow);

            Tool.adRewardVideoShow(SGAdsProxy.getInstance().getActivity());

        } else {
            // When nothing is loaded, no failure reaches the listener; the call only starts a load
            // and returns an empty string.
            loadAds();
        }

        return "";
    }

    @Override
    public boolean isAdsPrepared() {

        if (Tool.isLoadReward()) {
            return true;
        }

        // Querying readiness has the side effect of starting a throttled load when no video is
        // ready.
        loadAds();

        return false;
    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(this.supportedMethods, method);
    }

}
