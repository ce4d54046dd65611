// Stand-in for the RedMobi ad SDK (no registry serves it): serves plain solid placeholder ads once
// adInit has run. Its state belongs to the application that it runs in, as an SDK's does.
package cn.redmobi.api.game.main;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Tool {
	private static Application sApplication;
	private static boolean sInited;
	private static List<View> sBanners = new ArrayList<View>();
	private static Listener sIntervalListener;
	private static VideoListener sVideoListener;
	private static boolean sVideoReady;

	/** Starts anew when the SDK finds itself in another application. */
	private static void bind(Application application) {
		if (application != sApplication) {
			sApplication = application;
			sInited = false;
			sBanners = new ArrayList<View>();
			sIntervalListener = null;
			sVideoListener = null;
			sVideoReady = false;
		}
	}

	public static void adInit(Activity activity) {
		bind(activity.getApplication());
		sInited = true;
	}

	/** position 1: top, 0: bottom, any other: the SDK's default place, the bottom. */
	public static void adBannerAdd(Activity activity, int position, final Listener listener) {
		bind(activity.getApplication());
		if (!sInited) {
			listener.onAdInitFailed("sdk not inited");
			return;
		}
		View banner = new View(activity);
		banner.setBackgroundColor(Color.rgb(30, 90, 200));
		banner.setOnClickListener(v -> listener.onAdClick("banner"));
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f);
		activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
				position == 1 ? Gravity.TOP : Gravity.BOTTOM));
		sBanners.add(banner);
		listener.onAdInitSucessed("banner");
		listener.onAdPresent("banner");
	}

	public static void adBannerSetVisible(boolean visible) {
		bind(ActivityThread.currentApplication());
		for (View banner : sBanners) {
			banner.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public static void adBannerRemove(Activity activity) {
		bind(activity.getApplication());
		for (View banner : sBanners) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
		sBanners.clear();
	}

	public static void adIntervalInit(Activity activity, Listener listener) {
		bind(activity.getApplication());
		if (!sInited) {
			listener.onAdInitFailed("sdk not inited");
			return;
		}
		sIntervalListener = listener;
		listener.onAdInitSucessed("interval");
	}

	public static void adIntervalShow(Activity activity, int index) {
		bind(activity.getApplication());
		if (!sInited || sIntervalListener == null) {
			return;
		}
		final Listener listener = sIntervalListener;
		showDialog(activity, Color.rgb(200, 60, 40), () -> listener.onAdClosed("interval"))
				.setOnClickListener(v -> listener.onAdClick("interval"));
		listener.onAdPresent("interval");
	}

	public static void adVideoInit(Activity activity, VideoListener listener) {
		bind(activity.getApplication());
		if (!sInited) {
			listener.initFailure("sdk not inited");
			return;
		}
		sVideoListener = listener;
		sVideoReady = true;
		listener.initSuccess("video");
	}

	public static boolean isLoadReward() {
		bind(ActivityThread.currentApplication());
		return sVideoReady;
	}

	public static void adRewardVideoShow(Activity activity) {
		bind(activity.getApplication());
		final VideoListener listener = sVideoListener;
		if (!sVideoReady) {
			if (listener != null) {
				listener.onUnableToPlayAd("no video ready");
			}
			return;
		}
		sVideoReady = false;
		showDialog(activity, Color.rgb(40, 150, 70), () -> listener.onAdEnd("video"));
		listener.onAdStart();
	}

	/** Shows a full-screen dialog of one solid colour that runs onDismiss when it is dismissed. */
	private static View showDialog(Activity activity, int color, final Runnable onDismiss) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View view = new View(activity);
		view.setBackgroundColor(color);
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> onDismiss.run());
		dialog.show();
		return view;
	}
}
