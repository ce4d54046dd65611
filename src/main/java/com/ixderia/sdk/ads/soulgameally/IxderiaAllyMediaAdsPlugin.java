/*
 * Loads and shows a rewarded video through reflectively created classes. The caller's listener is
 * wrapped so that load results update the adLoaded and adLoading flags and a close starts the next
 * load. loadAds uses lock so that only one load is in flight, and each load builds a fresh video
 * object and listener. showAds plays the held video only when it is loaded, unshown and not about
 * to expire; otherwise it starts a load, as isAdsPrepared also does when nothing is loaded. A
 * listener must be set through an init method before any load, since both results and failures
 * call it.
 */
package com.ixderia.sdk.ads.soulgameally;

import android.content.Context;
import android.os.SystemClock;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.soulgameally.tools.GDTDynamicLoadHelp;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class IxderiaAllyMediaAdsPlugin extends SGMediaAdsPluginAdapter {
    private SGAdsListener sgAdsListener;
    /**
     * These are the names isSupportMethod passes to Arrays.contain.
     */
    private String[] supportedMethods = new String[]{
            "initAds",
            "loadAds",
            "showAds",
            "isAdsPrepared",
            "onDestroy",
            "onBackPressed",
    };
    /**
     * A missing key becomes "0" and an error is logged, so the video constructor is always passed
     * non-null strings.
     */
    private String mAppId, mMediaPosId;

    private Object objRewardVideoAD;
    private Object objRewardVideoADListener;
    private volatile boolean adLoaded;  // 广告是否加载完毕标志
    /**
     * Set while an ad is loading, so loadAds leaves it alone; cleared by its load result.
     */
    private volatile boolean adLoading;
    /**
     * Guards the check-and-set of adLoading. isAdsPrepared holds it while calling loadAds, which
     * works because Java monitors are reentrant.
     */
    private Object lock = new Object();

    public IxderiaAllyMediaAdsPlugin() {
        GDTDynamicLoadHelp.dynamicLoadJar();
        mAppId = SGAdsProxy.getInstance().getString("videos_29");
        mMediaPosId = SGAdsProxy.getInstance().getString("videos_29_AdsID");
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "IxderiaAllyMediaAdsPlugin::IxderiaAllyMediaAdsPlugin() , mAppId is null");
        }

        if (mMediaPosId == null) {
            mMediaPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "IxderiaAllyMediaAdsPlugin::IxderiaAllyMediaAdsPlugin() , mMediaPosId is null");
        }

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initPluginInApplication(SGAdsListener listener) {
        sgAdsListener = listener;
    }

    @Override
    public void initPluginInActivity(SGAdsListener listener) {
        sgAdsListener = listener;
    }

    @Override
    public void loadAds() {
        // Testing and setting adLoading under one lock stops two callers from both starting a
        // load.
        synchronized (lock) {
            if (adLoading) {
                return;
            }
            adLoading = true;
        }
        try {
            Class<?> clsTencentRewardVideoADListenerApply = Class.forName(IxderiaAllyBrpNameTool.mCodeList[28]);
            Constructor<?> conTencentRewardVideoADListenerApply = clsTencentRewardVideoADListenerApply.getConstructor(SGAdsListener.class);
            // The wrapper forwards every callback to sgAdsListener, adding flag updates on load
            // results and a reload on close.
            objRewardVideoADListener = conTencentRewardVideoADListenerApply.newInstance(new SGAdsListener() {
                @Override
                public void onClicked() {
                    sgAdsListener.onClicked();
                }

                @Override
                public void onClosed() {
                    sgAdsListener.onClosed();
                    // After a close, adLoading is already false from the earlier onPrepared, so
                    // this starts a fresh load at once.
                    loadAds();
                }

                @Override
                public void onExposure() {
                    sgAdsListener.onExposure();
                }

                @Override
                public void onPrepared() {
                    // adLoaded is set before the caller is notified, so an isAdsPrepared call from
                    // inside onPrepared answers true.
                    adLoaded = true;
                    adLoading = false;
                    sgAdsListener.onPrepared();
                }

                @Override
                public void onPreparedFailed(int errornum) {
                    adLoading = false;
                    sgAdsListener.onPreparedFailed(errornum);
                }

                @Override
                public void onIncentived() {
                    sgAdsListener.onIncentived();
                }
            });

            Class<?> clsRewardVideoADListener = Class.forName(IxderiaAllyBrpNameTool.mCodeList[29]);

            Class<?> clsRewardVideoAD = Class.forName(IxderiaAllyBrpNameTool.mCodeList[27]);
            Constructor<?> consRewardVideoAD = clsRewardVideoAD.getConstructor(
                    new Class[]{
                            Context.class,
                            String.class,
                            String.class,
                            clsRewardVideoADListener,
                    }
            );
            objRewardVideoAD = consRewardVideoAD.newInstance(SGAdsProxy.getInstance().getActivity(),
                    mAppId,
                    mMediaPosId,
                    objRewardVideoADListener
            );

            // adLoaded is cleared before loadAD, so the new object counts as loaded only after its
            // own onPrepared.
            adLoaded = false;
            Method methodLoadAD = clsRewardVideoAD.getDeclaredMethod("loadAD");
            // getDeclaredMethod finds only methods declared on that class itself; setAccessible
            // lets loadAD be invoked even if it is not public.
            methodLoadAD.setAccessible(true);
            methodLoadAD.invoke(objRewardVideoAD);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing adLoading lets a later call retry; the failure is reported with code 0.
            adLoading = false;
            sgAdsListener.onPreparedFailed(0);
        }
    }

    @Override
    public String showAds() {
        // This begin event is sent on every call, including calls that only start a load.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(AnalyseConstant.ADS_NETTYPE, "29");
        properties.put(AnalyseConstant.ADS_TYPENAME, "videos");
        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, properties);
        try {
            // adLoaded stays true after a show; the hasShown check below is what stops the same
            // video from playing twice.
            if (adLoaded && objRewardVideoAD != null) {
                Class<?> clsRewardVideoAD = Class.forName(IxderiaAllyBrpNameTool.mCodeList[27]);
                Method methodHasShown = clsRewardVideoAD.getDeclaredMethod("hasShown");
                // For example, with an expiry of 50000 ms and a clock at 49500, 49500 < 49000 is
                // false, so a new load starts instead of a show.
                Method methodGetExpireTimestamp = clsRewardVideoAD.getDeclaredMethod("getExpireTimestamp");
                // show only an unshown ad that is still at least one second from expiring
                if (!((boolean) methodHasShown.invoke(objRewardVideoAD)) && SystemClock.elapsedRealtime() < ((long) methodGetExpireTimestamp.invoke(objRewardVideoAD)) - 1000) {
                    Method methodShowAD = clsRewardVideoAD.getDeclaredMethod("showAD");
                    methodShowAD.invoke(objRewardVideoAD);
                } else {
                    // Nothing is shown on this call and no failure callback is made; the caller
                    // learns of the new ad through onPrepared.
                    loadAds();
                }
            } else {
                loadAds();
            }
        } catch (Exception e) {
            // Exceptions here are only printed; the listener is not told.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean isAdsPrepared() {
        // A false answer also starts a load unless one is in flight, so polling until true drives
        // loading.
        synchronized (lock) {
            if (adLoaded) {
                return true;
            } else {
                loadAds();
                return false;
            }
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Matching is done by Arrays.contain against supportedMethods.
        return Arrays.contain(this.supportedMethods, methodName);
    }

}
