/*
 * Shows one 320x50 dp banner whose ad view is built by reflection on the first showAds call and
 * then attached to the activity's content inside a frame container. Later showAds and hideAds
 * calls only switch that view's visibility. initPluginInActivity must run before showAds, because
 * it stores the listener, creates the container and its layout params, and builds the listener
 * object that showAds attaches to the banner view. loadAds does nothing and isAdsPrepared always
 * answers true, so all loading happens inside the first showAds.
 */
package com.ixderia.sdk.ads.soulgameally;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGBannerAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.soulgameally.tools.DensityUtil;
import com.ixderia.sdk.ads.soulgameally.tools.GDTDynamicLoadHelp;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Banner plugin for network type 29. The ad SDK classes are looked up by name at run time from
 * IxderiaAllyBrpNameTool.mCodeList, so a missing class or member shows up as a caught, printed
 * exception, never as a link error.
 */
public class IxderiaAllyBannersAdsPlugin extends SGBannerAdsPluginAdapter {
    private SGAdsListener sgAdsListener;
    /**
     * These are the names isSupportMethod passes to Arrays.contain.
     */
    private String[] supportedMethods = new String[]{
            "initBanner",
            "loadBanner",
            "showBanner",
            "hideBanner",
            "onDestroy",
    };
    /**
     * Read once in the constructor; a missing key becomes "0" and an error is logged, so the
     * reflective constructor in showAds is always passed a non-null string.
     */
    private String mTencentGdtAppId, mTencentGdtBannerPosId;

    /**
     * Null until showAds builds it. It is kept so that later calls only change its visibility, and
     * it is reset to null when a failed build never attached the container.
     */
    private Object objBannerView;
    /**
     * Built in initPluginInActivity around sgAdsListener. If building it failed, it stays null and
     * that null is still handed to setADListener.
     */
    private Object objBannerADListener;


    /**
     * Created anew on each initPluginInActivity; showAds adds the banner view to it before
     * attaching it to the activity.
     */
    private FrameLayout mContainer;
    private FrameLayout.LayoutParams containerParam;


    public IxderiaAllyBannersAdsPlugin() {
        // Called in the constructor, before any reflective class lookup in this plugin.
        GDTDynamicLoadHelp.dynamicLoadJar();
        mTencentGdtAppId = SGAdsProxy.getInstance().getString("banners_29");
        mTencentGdtBannerPosId = SGAdsProxy.getInstance().getString("banners_29_AdsID");
        if (mTencentGdtAppId == null) {
            mTencentGdtAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "IxderiaAllyBannersAdsPlugin::IxderiaAllyBannersAdsPlugin() , mTencentGdtAppId is null");
        }

        if (mTencentGdtBannerPosId == null) {
            mTencentGdtBannerPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "IxderiaAllyBannersAdsPlugin::IxderiaAllyBannersAdsPlugin() , mTencentGdtBannerPosId is null");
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
        sgAdsListener = listener;
        mContainer = new FrameLayout(SGAdsProxy.getInstance().getActivity());
        // The 320x50 dp size is converted to pixels for the current activity by DensityUtil.
        containerParam = new FrameLayout.LayoutParams(DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(), 320), DensityUtil.dp2px(SGAdsProxy.getInstance().getActivity(), 50));
        // Landscape pins the banner to top centre and portrait to bottom centre; any other
        // orientation value leaves the default gravity.
        if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            containerParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            containerParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        try {
            // The listener class must have a public constructor taking an SGAdsListener; any
            // failure is only printed.
            Class<?> clsBannerADListener = Class.forName(IxderiaAllyBrpNameTool.mCodeList[26]);
            Constructor<?> consBannerADListener = clsBannerADListener.getConstructor(SGAdsListener.class);
            objBannerADListener = consBannerADListener.newInstance(sgAdsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAds() {

    }

    @Override
    public String showAds() {
        // Once a view exists, showing only makes it visible and reports exposure, with no
        // analytics and no new load.
        if (objBannerView != null && objBannerView instanceof View) {
            ((View) objBannerView).setVisibility(View.VISIBLE);
            sgAdsListener.onExposure();
        } else {
            // Both analytics events are sent before the reflective build, so a build that later
            // fails is still counted.
            Map<String, String> properties = new HashMap<String, String>();
            properties.put(AnalyseConstant.ADS_NETTYPE, "29");
            properties.put(AnalyseConstant.ADS_TYPENAME, "banners");
            SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, properties);
            Map<String, String> propertiesShow = new HashMap<String, String>();
            propertiesShow.put(AnalyseConstant.ADS_NETTYPE, "29");
            propertiesShow.put(AnalyseConstant.ADS_TYPENAME, "banners");
            SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, null, propertiesShow);

            try {

                Class clsADSize = Class.forName(IxderiaAllyBrpNameTool.mCodeList[23]);
                Field fieldBanner = clsADSize.getDeclaredField("BANNER");
                // BANNER is read as a static field, hence the null receiver.
                Object objADSize_BANNER = fieldBanner.get(null);

                Class<?> clsBannerView = Class.forName(IxderiaAllyBrpNameTool.mCodeList[25]);
                Constructor<?> consBannerView = clsBannerView.getConstructor(new Class[]{Activity.class, clsADSize, String.class, String.class});
                objBannerView = consBannerView.newInstance(SGAdsProxy.getInstance().getActivity(), objADSize_BANNER, mTencentGdtAppId, mTencentGdtBannerPosId);

                Method methodSetRefresh = clsBannerView.getDeclaredMethod("setRefresh", int.class);
                // The refresh value and the listener are set on the view before it is attached and
                // loaded.
                methodSetRefresh.invoke(objBannerView, 10);

                // The parameter type for setADListener is looked up separately from the listener
                // class constructed in initPluginInActivity.
                Class clsBannerADListener = Class.forName(IxderiaAllyBrpNameTool.mCodeList[24]);
                Method methodSetADListener = clsBannerView.getDeclaredMethod("setADListener", clsBannerADListener);
                methodSetADListener.invoke(objBannerView, objBannerADListener);

                // The view goes into the container and the container into the activity before
                // loadAD runs, so a failure in loadAD leaves the container attached and the view
                // kept.
                mContainer.addView((View) objBannerView);
                SGAdsProxy.getInstance().getActivity().addContentView(mContainer,
                        containerParam);

                Method methodLoadAD = clsBannerView.getDeclaredMethod("loadAD");
                methodLoadAD.invoke(objBannerView);

            } catch (Exception e) {
                e.printStackTrace();
                // A banner that never reached the screen is dropped, so the next showAds builds it
                // again.
                if (mContainer.getParent() == null) {
                    objBannerView = null;
                }
                // Failures are always reported with error code 0.
                sgAdsListener.onPreparedFailed(0);
            }
        }
        return "";
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedMethods, methodName);
    }

    @Override
    public boolean isAdsPrepared() {
        // Always true, because loading happens inside showAds rather than in advance.
        return true;
    }

    @Override
    public void hideAds() {
        // INVISIBLE keeps the banner's layout space, and showAds can reveal it again without
        // rebuilding.
        if (objBannerView != null && objBannerView instanceof View) {
            ((View) objBannerView).setVisibility(View.INVISIBLE);
        }
    }


}
