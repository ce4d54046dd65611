/*
 * Adapts the RedMobi interstitial API: initPluginInActivity starts the SDK and registers one
 * listener that forwards clicks, closes, failures and presentations, and showAds reports
 * analytics, arms a 2-second timeout, then asks the SDK to show. The bHasCallBack flag is shared
 * between the SDK callbacks and the timeout, so the timeout reports failure only when neither a
 * presentation nor a failure arrived first.
 */
package com.ixderia.sdk.ads.redmobi;

import android.os.Handler;

import cn.redmobi.api.game.main.Listener;
import cn.redmobi.api.game.main.Tool;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGInterstitialAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class RedMobiInterstitialAdsPlugin extends SGInterstitialAdsPluginAdapter {
	private String[] supportedMethods = { "initAds", "loadAds", "showAds", "onBackPressed" };
	private SGAdsListener mAdsListener; // 广告回调接口
	private boolean bHasCallBack = false; // 广告回调标识

	public RedMobiInterstitialAdsPlugin() {
		RedmobiAdsTools.getInstance().addConfigPlugin("inters");
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void initPluginInActivity(final SGAdsListener listener) {
		this.mAdsListener = listener;
		RedmobiAdsTools.getInstance().initRedmobiAdsSDK(SGAdsProxy.getInstance().getActivity(), "inters");

		// Registered once here; every later showAds reports its outcome through this listener.
		Tool.adIntervalInit(SGAdsProxy.getInstance().getActivity(), new Listener() {

			@Override
			public void onAdClick(String msg) {
				SGLog.i(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin:onAdClick " + msg);
				listener.onClicked();
			}

			@Override
			public void onAdClosed(String msg) {
				SGLog.i(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin:onAdClosed " + msg);
				listener.onClosed();
				listener.onIncentived();
			}

			@Override
			public void onAdFailed(String msg) {
				// Setting the flag stops the pending timeout from reporting a second failure.
				bHasCallBack = true;
				SGLog.e(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPluginonAdFailed , errmsg is " + msg);
				listener.onPreparedFailed(0);
			}

			@Override
			public void onAdInitFailed(String msg) {
				// Init failure is only logged; the listener hears nothing until a show fails or
				// times out.
				SGLog.e(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin:onAdInitFailed , errmsg is " + msg);
			}

			@Override
			public void onAdInitSucessed(String msg) {
				SGLog.i(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin:onAdInitSucessed " + msg);
			}

			@Override
			public void onAdPresent(String msg) {
				bHasCallBack = true;
				SGLog.i(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin:onAdPresent " + msg);
				// A presentation reports prepared and then exposure, in that order.
				listener.onPrepared();
				listener.onExposure();
			}

		});
	}

	@Override
	public boolean isAdsPrepared() {
		// No separate load step exists, so readiness is always reported true and loadAds is empty.
		return true;
	}

	@Override
	public void loadAds() {
	}

	@Override
	public String showAds() {

		Map<String, String> properties = new HashMap<String, String>();
		properties.put(AnalyseConstant.ADS_NETTYPE, "19");
		properties.put(AnalyseConstant.ADS_TYPENAME, "inters");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, properties);

		Map<String, String> propertiesShow = new HashMap<String, String>();
		propertiesShow.put(AnalyseConstant.ADS_NETTYPE, "19");
		propertiesShow.put(AnalyseConstant.ADS_TYPENAME, "inters");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), propertiesShow);

		// Cleared before the timer is armed so a flag left from an earlier show cannot suppress
		// this show's timeout.
		bHasCallBack = false;

		// new Handler() binds to the calling thread's Looper, so showAds must run on a thread that
		// has one, such as the main thread.
		Handler handler = new Handler();
		Runnable run = new Runnable() {

			@Override
			public void run() {
				// 如果超时既没有成功，也没有失败回调，那么就判定为失败
				if (!bHasCallBack) {
					bHasCallBack = true;
					SGLog.e(AnalyseConstant.SGADSLOGTAG, "RedMobiInterstitialAdsPlugin CallBack Timeout");
					mAdsListener.onPreparedFailed(-1);
				}
			}
		};
		// Example: if the SDK neither presents nor fails within 2000 ms, run sees the flag false,
		// sets it and reports onPreparedFailed(-1); a presentation at 1500 ms would already have
		// set it, so the timer does nothing.
		handler.postDelayed(run, 2000L);

		Tool.adIntervalShow(SGAdsProxy.getInstance().getActivity(), 0);
		return "";
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(this.supportedMethods, method);
	}
}
