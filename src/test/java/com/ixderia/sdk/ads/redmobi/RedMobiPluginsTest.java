/*
 * Exercises the RedMobi plugins against the SDK's Tool class under Robolectric. Each test starts
 * from a cleared RedmobiAdsTools state and a fresh activity handed to the SGAdsProxy singleton,
 * drives one plugin, then checks the exact RecordingListener callback order, the views or dialogs
 * that were added, and the report lines logged under the SGAds tag. Timed behaviour is checked by
 * moving the paused main looper forward by exact milliseconds.
 */
package com.ixderia.sdk.ads.redmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RedMobiPluginsTest {
    private Activity activity;
    private RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() {
        // Clears the SDK state first, so an init status left by an earlier test cannot change what
        // init does here. The proxy keeps its one instance but gets this test's activity.
        RedmobiAdsTools.getInstance().clearRedmobiAdsSDK();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGAdsProxy.getInstance().setActivity(activity);
    }

    private static String analyseLog() {
        // Joins every entry under the tag into one string, so contains matches any report line
        // from the test.
        return ShadowLog.getLogsForTag(AnalyseConstant.SGADSLOGTAG).toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View lastContentChild() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns the newest child of the content frame, which is where a shown banner is
        // attached.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static View latestDialogView() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Returns the full-screen ad view inside the newest dialog, which is the view that takes
        // clicks.
        return content.getChildAt(0);
    }

    @Test
    public void initInitsSdkUnlessSplashPluginExists() {
        // The splash plugin is only constructed, never initialised, yet its existence alone makes
        // the interstitial skip SDK init below.
        new RedMobiSplashAdsPlugin();
        RedMobiInterstitialAdsPlugin inters = new RedMobiInterstitialAdsPlugin();
        inters.initPluginInActivity(listener);
        assertFalse(RedmobiAdsTools.getInstance().getInitStatus());
        // Without init, the show fails late: there is nothing after 1999 ms, then
        // onPreparedFailed(-1) once the clock reaches 2000 ms.
        inters.showAds();
        idle(1999);
        assertTrue(listener.events.isEmpty());
        idle(1);
        assertEquals(Arrays.asList("onPreparedFailed(-1)"), listener.events);

        // After clearRedmobiAdsSDK, the splash plugin made above no longer counts, so the media
        // plugin's init does start the SDK.
        RedmobiAdsTools.getInstance().clearRedmobiAdsSDK();
        new RedMobiMediaAdsPlugin().initPluginInActivity(listener);
        assertTrue(RedmobiAdsTools.getInstance().getInitStatus());
    }

    @Test
    public void bannerShowsAtBottomInPortraitHidesAndIsRemoved() {
        RedMobiBannersAdsPlugin banner = new RedMobiBannersAdsPlugin();
        banner.initPluginInActivity(listener);
        banner.showAds();
        View view = lastContentChild();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        // A banner show also yields onIncentived right after onExposure, and both analytics
        // reports are logged.
        assertEquals(Arrays.asList("onPrepared", "onExposure", "onIncentived"), listener.events);
        assertTrue(analyseLog().contains(AnalyseConstant.PLAY_ADS_BEGIN));
        assertTrue(analyseLog().contains(AnalyseConstant.SHOW_ADS));

        // Hiding leaves the view attached but not VISIBLE; only onDestroy detaches it from the
        // content frame.
        banner.hideAds();
        assertNotEquals(View.VISIBLE, view.getVisibility());
        banner.onDestroy();
        assertNull(view.getParent());
    }

    @Test
    @Config(qualifiers = "land")
    public void bannerShowsAtTopInLandscape() {
        RedMobiBannersAdsPlugin banner = new RedMobiBannersAdsPlugin();
        banner.initPluginInActivity(listener);
        banner.showAds();
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) lastContentChild().getLayoutParams()).gravity);
    }

    @Test
    public void interstitialShowsWithSceneAndReportsClick() {
        RedMobiInterstitialAdsPlugin inters = new RedMobiInterstitialAdsPlugin();
        inters.initPluginInActivity(listener);
        // The scene has to be set before showAds to appear in that show's report as
        // scene=level_end.
        inters.setOneAnalyseData(AnalyseConstant.SENCES_NAME, "level_end");
        inters.showAds();
        assertEquals(Arrays.asList("onPrepared", "onExposure"), listener.events);
        assertTrue(analyseLog().contains("scene=level_end"));

        // A click on the dialog's view reaches the game as onClicked.
        latestDialogView().performClick();
        assertEquals(Arrays.asList("onPrepared", "onExposure", "onClicked"), listener.events);
        // Two more seconds bring no further callback, so a shown interstitial gets no delayed
        // failure.
        idle(2000);
        assertEquals(3, listener.events.size());
    }

    @Test
    public void rewardedVideoLoadsShowsClosesAndThrottlesLoads() {
        RedMobiMediaAdsPlugin video = new RedMobiMediaAdsPlugin();
        video.initPluginInActivity(listener);
        // Just after init the first query is false, yet onPrepared has already arrived and the
        // next query is true.
        assertFalse(video.isAdsPrepared());
        assertEquals(Arrays.asList("onPrepared"), listener.events);
        assertTrue(video.isAdsPrepared());

        video.showAds();
        assertEquals(Arrays.asList("onPrepared", "onExposure", "onIncentived"), listener.events);
        // Dialog dismiss callbacks go through the looper, so idle(0) is needed before onClosed
        // shows up.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals("onClosed", listener.events.get(3));

        // A load straight after the close is held back: there is no new callback, and the ad is
        // still not prepared.
        video.loadAds();
        assertEquals(4, listener.events.size());
        assertFalse(video.isAdsPrepared());
    }

    @Test
    public void splashActivityStartsAndInitsSdk() throws Exception {
        RedMobiSplashAdsPlugin splash = new RedMobiSplashAdsPlugin();
        // Robolectric records started activities without launching them, so the test builds the
        // recorded splash activity itself.
        activity.startActivity(new Intent(activity, Class.forName(splash.getSplashClass())));
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity splashActivity = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        RedMobiInterstitialAdsPlugin inters = new RedMobiInterstitialAdsPlugin();
        inters.initPluginInActivity(listener);
        // With the splash activity created, the interstitial shows at once, giving onPrepared and
        // onExposure.
        inters.showAds();
        assertEquals(Arrays.asList("onPrepared", "onExposure"), listener.events);
        idle(1000);
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void isSupportMethodAnswersListedNamesOnly() {
        // Each plugin answers from its own exact name list; none lists showAds, even though every
        // plugin implements it.
        assertTrue(new RedMobiBannersAdsPlugin().isSupportMethod("showBanner"));
        assertFalse(new RedMobiBannersAdsPlugin().isSupportMethod("showAds"));
        assertTrue(new RedMobiInterstitialAdsPlugin().isSupportMethod("onBackPressed"));
        assertFalse(new RedMobiInterstitialAdsPlugin().isSupportMethod("isAdsPrepared"));
        assertTrue(new RedMobiMediaAdsPlugin().isSupportMethod("isAdsPrepared"));
        assertFalse(new RedMobiMediaAdsPlugin().isSupportMethod("hideBanner"));
        assertFalse(new RedMobiSplashAdsPlugin().isSupportMethod("showAds"));
    }
}
