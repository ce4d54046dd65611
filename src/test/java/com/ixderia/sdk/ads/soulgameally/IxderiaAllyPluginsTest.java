/*
 * Exercises the Ally banner and rewarded-video plugins on the gdtstub SDK classes under
 * Robolectric. Each test hands SGAdsProxy a fresh activity, drives one plugin, then checks the
 * RecordingListener order, the banner container's size and gravity, and the SGAds report lines. It
 * also checks loads that complete only when the main looper runs.
 */
package com.ixderia.sdk.ads.soulgameally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixderia.sdk.ads.RecordingListener;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class IxderiaAllyPluginsTest {
    private Activity activity;
    private RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGAdsProxy.getInstance().setActivity(activity);
    }

    private static String analyseLog() {
        return ShadowLog.getLogsForTag(AnalyseConstant.SGADSLOGTAG).toString();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Initialises and shows the banner, then returns the container it appended last to the content
     * frame.
     */
    private FrameLayout showBanner(IxderiaAllyBannersAdsPlugin banner) {
        banner.initPluginInActivity(listener);
        banner.showAds();
        return (FrameLayout) content().getChildAt(content().getChildCount() - 1);
    }

    /**
     * Dialog dismiss listeners run through the looper, so the queue is drained before any
     * callbacks are checked.
     */
    private static void dismissLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsAtBottomInPortraitHidesAndShowsAgain() {
        IxderiaAllyBannersAdsPlugin banner = new IxderiaAllyBannersAdsPlugin();
        FrameLayout container = showBanner(banner);
        int children = content().getChildCount();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        float density = activity.getResources().getDisplayMetrics().density;
        // The container is sized in dp, 320 by 50, so at density 2.0 it measures 640 by 100
        // pixels.
        assertEquals(Math.round(320 * density), params.width);
        assertEquals(Math.round(50 * density), params.height);
        // In portrait it sits at the bottom, centred horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(Arrays.asList("onPrepared", "onExposure"), listener.events);
        assertTrue(analyseLog().contains(AnalyseConstant.PLAY_ADS_BEGIN));
        assertTrue(analyseLog().contains(AnalyseConstant.SHOW_ADS));

        // The SDK banner view is the container's only child.
        View view = container.getChildAt(0);
        // Hiding sets the view INVISIBLE. Showing again reuses the same container and view without
        // adding a child, and reports a second onExposure.
        banner.hideAds();
        assertEquals(View.INVISIBLE, view.getVisibility());
        banner.showAds();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(children, content().getChildCount());
        assertEquals(1, container.getChildCount());
        assertEquals(2, listener.count("onExposure"));
    }

    @Test
    @Config(qualifiers = "land")
    public void bannerShowsAtTopInLandscape() {
        FrameLayout container = showBanner(new IxderiaAllyBannersAdsPlugin());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
    }

    @Test
    public void missingAdIdFallsBackToZeroAndLogsError() throws Exception {
        // Forces the lazy settings load so the cached Properties exist before reflection edits
        // them.
        SGAdsProxy.getInstance().getString("banners_29_AdsID");
        Field field = SGAdsProxy.class.getDeclaredField("mSettings");
        field.setAccessible(true);
        Properties settings = (Properties) field.get(SGAdsProxy.getInstance());
        // With the key removed, getString returns null for the banner id; the finally block puts
        // it back so the cached settings hold the id again.
        Object posId = settings.remove("banners_29_AdsID");
        try {
            showBanner(new IxderiaAllyBannersAdsPlugin());
        } finally {
            settings.put("banners_29_AdsID", posId);
        }
        // The plugin logs the null id and uses "0" in its place. The SDK banner refuses that id,
        // giving exactly one onPreparedFailed.
        assertTrue(analyseLog().contains("mTencentGdtBannerPosId is null"));
        assertEquals(1, listener.events.size());
        assertTrue(listener.events.get(0).startsWith("onPreparedFailed"));
    }

    @Test
    public void rewardedVideoLoadsShowsAndReloadsOnClose() {
        IxderiaAllyMediaAdsPlugin video = new IxderiaAllyMediaAdsPlugin();
        video.initPluginInActivity(listener);
        // The load result is posted to the main looper, so both queries before idle are false and
        // the one after it is true.
        assertFalse(video.isAdsPrepared());
        assertFalse(video.isAdsPrepared());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isAdsPrepared());
        // There is no "is null" log, so the ad ids were read from sgads.properties.
        assertFalse(analyseLog().contains("is null"));

        video.showAds();
        assertEquals(Arrays.asList("onPrepared", "onExposure", "onIncentived"), listener.events);
        // Closing the ad triggers a reload: onClosed is followed by a fresh onPrepared, and a
        // second show exposes again.
        dismissLatestDialog();
        assertEquals(Arrays.asList("onPrepared", "onExposure", "onIncentived", "onClosed", "onPrepared"), listener.events);
        assertTrue(video.isAdsPrepared());
        video.showAds();
        assertEquals(2, listener.count("onExposure"));
    }

    @Test
    public void rewardedVideoNearExpiryIsReloadedNotShown() {
        IxderiaAllyMediaAdsPlugin video = new IxderiaAllyMediaAdsPlugin();
        video.initPluginInActivity(listener);
        video.loadAds();
        // EXPIRE_MILLIS is 1,800,000, so the clock moves 1,799,001 ms and leaves 999 ms of the
        // ad's life. The plugin treats that as too close, so it loads again instead of showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gdtstub.RewardVideoAD.EXPIRE_MILLIS - 999));
        video.showAds();
        shadowOf(Looper.getMainLooper()).idle();
        // Only load results arrive here, with no onExposure or onIncentived.
        assertEquals(Arrays.asList("onPrepared", "onPrepared"), listener.events);
    }

    @Test
    public void isSupportMethodAnswersListedNamesOnly() {
        // Names must match exactly for each plugin, and neither plugin lists showAds.
        assertTrue(new IxderiaAllyBannersAdsPlugin().isSupportMethod("hideBanner"));
        assertFalse(new IxderiaAllyBannersAdsPlugin().isSupportMethod("showAds"));
        assertTrue(new IxderiaAllyMediaAdsPlugin().isSupportMethod("isAdsPrepared"));
        assertFalse(new IxderiaAllyMediaAdsPlugin().isSupportMethod("showBanner"));
    }
}
