/*
 * Adapts the RedMobi banner API to the shared ads plugin interface: construction registers the
 * type, initPluginInActivity stores the listener, starts the SDK and picks a screen position from
 * orientation, and showAds reports two analytics events, makes the banner visible and adds it with
 * a listener that forwards each SDK event. hideAds only toggles visibility, while onDestroy
 * removes the banner.
 */
package com.ixderia.sdk.ads.redmobi;

import android.content.res.Configuration;

import cn.redmobi.api.game.main.Listener;
import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGBannerAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class RedMobiBannersAdsPlugin extends SGBannerAdsPluginAdapter {
	private String mAppId;
	private String mPosId;
	private String[] supportedMethods = { "initBanner", "loadBanner", "showBanner", "hideBanner", "onDestroy" };
	private SGAdsListener sgAdsListener = null;
	/**
	 * Position code handed to Tool.adBannerAdd; it stays 2 unless initPluginInActivity finds
	 * landscape (1) or portrait (0), so any other orientation value keeps the default.
	 */
	private int showPosition = 2;

	public RedMobiBannersAdsPlugin() {
		// addConfigPlugin records only inters and splash, so this call leaves the shared list as
		// it was.
		RedmobiAdsTools.getInstance().addConfigPlugin("banners");
	}

	@Override
	public void onDestroy() {
		Tool.adBannerRemove(SGAdsProxy.getInstance().getActivity());
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void initPluginInActivity(SGAdsListener listener) {
		this.sgAdsListener = listener;
		RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "banners");
		// Orientation is read only here, so a later rotation does not change the position used by
		// showAds.
		if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			showPosition = 1;
		} else if (SGAdsProxy.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			showPosition = 0;
		}
	}

	@Override
	public void loadAds() {}

	@Override
	public String showAds() {

		Map<String, String> properties = new HashMap<String, String>();
		properties.put(AnalyseConstant.ADS_NETTYPE, "19");
		properties.put(AnalyseConstant.ADS_TYPENAME, "banners");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, properties);

		Map<String, String> propertiesShow = new HashMap<String, String>();
		propertiesShow.put(AnalyseConstant.ADS_NETTYPE, "19");
		propertiesShow.put(AnalyseConstant.ADS_TYPENAME, "banners");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, null, propertiesShow);

		// Visibility is set back to true first because hideAds sets it false and that state would
		// carry into this show.
		Tool.adBannerSetVisible(true);
		Tool.adBannerAdd(SGAdsProxy.getInstance().getActivity(), showPosition, new Listener() {

			@Override
			public void onAdPresent(String msg) {
				// Every callback uses the listener stored by initPluginInActivity, so that method
				// must run before showAds.
				SGLog.i("RedMobiBannersAdsPlugin.onAdPresent()：" + msg);

				// A banner that appears counts as both an exposure and an incentive.
				sgAdsListener.onExposure();
				sgAdsListener.onIncentived();

			}

			@Override
			public void onAdInitSucessed(String msg) {
				SGLog.i("RedMobiBannersAdsPlugin.onAdInitSucessed()：" + msg);

				sgAdsListener.onPrepared();

			}

			@Override
			public void onAdInitFailed(String msg) {
				SGLog.i("RedMobiBannersAdsPlugin.onAdInitFailed()：" + msg);
				// SDK init failure and load failure both map to onPreparedFailed with code 0.
				sgAdsListener.onPreparedFailed(0);

			}

			@Override
			public void onAdFailed(String msg) {
				SGLog.i("RedMobiBannersAdsPlugin.onAdFailed()：" + msg);
				sgAdsListener.onPreparedFailed(0);

			}


			@Override
			public void onAdClosed(String msg) {
				SGLog.i("RedMobiBannersAdsPlugin.onAdClosed()：" + msg);
				sgAdsListener.onClosed();
			}

			@Override
			public void onAdClick(String msg) {
				SGLog.i("RedMobiBannersAdsPlugin.onAdClick()：" + msg);

				sgAdsListener.onClicked();

			}
		});
		return "";
	}

	@Override
	public void hideAds() {
		Tool.adBannerSetVisible(false);
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(this.supportedMethods, method);
	}

	@Override
	public boolean isAdsPrepared() {
		// No load step exists, so the banner always reports as ready and loadAds does nothing.
		return true;
	}
}
