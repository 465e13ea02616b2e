package com.hu.plugin.ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ultrasdk.listener.IAdBannerListener;
import com.ultrasdk.listener.IAdVideoListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * JUnit builds a new instance per test, so each test starts with an empty list that only its
     * own setUp listeners fill.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // The host singleton is static and shared by all tests, so these calls replace the
        // listeners that the previous test installed.
        com.ultrasdk.AdSdk.getInstance().setAdBannerListener(new IAdBannerListener() {
            public void onShowSuccess(String posId) { events.add("banner shown " + posId); }
            // Records no message, so the assertions hold whatever error text is passed.
            public void onShowFailed(String msg) { events.add("banner failed"); }
            public void onClicked() { events.add("banner clicked"); }
            public void onClosed() { events.add("banner closed"); }
        });
        com.ultrasdk.AdSdk.getInstance().setAdVideoListener(new IAdVideoListener() {
            public void onPlayComplete() { events.add("video complete"); }
            public void onPlayFailed(String msg) { events.add("video failed"); }
            public void onClicked() { events.add("video clicked"); }
            public void onClosed() { events.add("video closed"); }
        });
        // setupActivity takes the activity through create, start, resume and visible, so views
        // added to its content are attached to a window.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void clearCustomParams() {
        // System properties are JVM-wide, so a property left set here would make a later test that
        // passes no id pick up this one.
        System.clearProperty("channel_ad_banner_pos_id");
        System.clearProperty("channel_ad_interstitial_pos_id");
        System.clearProperty("channel_ad_video_pos_id");
    }

    // Banner

    @Test
    public void bannerFromCustomParamShowsInTaggedLayoutBeforeAnyClick() {
        System.setProperty("channel_ad_banner_pos_id", "banner-unit");

        AdSdk.showBanner(activity);
        idle();
        // Only the show event is expected after the load answer runs, with no click or close yet.
        assertEquals(List.of("banner shown banner-unit"), events);
        ViewGroup layout = bannerLayout();
        // Clicking the AdView opens its placeholder Dialog, which becomes the latest dialog;
        // dismissing it is what reports banner closed.
        layout.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // The AdView is still the only child of the tagged layout after the click and the close.
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof AdView);
        assertEquals(List.of("banner shown banner-unit", "banner clicked", "banner closed"), events);
    }

    @Test
    public void secondBannerReplacesFirst() {
        AdSdk.showBanner(activity, "first");
        idle();
        AdSdk.showBanner(activity, "second");
        idle();

        // One child means the second banner took the place of the first instead of being stacked
        // next to it.
        assertEquals(1, bannerLayout().getChildCount());
        assertEquals(List.of("banner shown first", "banner shown second"), events);
    }

    @Test
    public void bannerWithEmptyIdReportsShowFailed() {
        AdSdk.showBanner(activity, "");
        idle();

        assertEquals(List.of("banner failed"), events);
    }

    // Interstitial

    @Test
    public void interstitialFromCustomParamShowsAfterLoadingThenCloses() {
        System.setProperty("channel_ad_interstitial_pos_id", "interstitial-unit");

        // The interstitial reports through the banner listener, so the expected events below use
        // the banner texts with the interstitial id.
        AdSdk.showInterstialBanner(activity);
        // Must run straight after the show call and before any idle, while the load answer is
        // still posted and the loading dialog is up.
        Dialog ad = adShownAfterLoading();
        clickAd(ad);
        ad.dismiss();
        idle();

        assertEquals(List.of("banner shown interstitial-unit", "banner clicked", "banner closed"), events);
    }

    // Rewarded video

    @Test
    public void videoFromCustomParamPlaysThroughThenCloses() {
        System.setProperty("channel_ad_video_pos_id", "video-unit");

        // A video reports no shown event, only clicked, complete and closed.
        AdSdk.showAdVideo(activity);
        Dialog ad = adShownAfterLoading();
        clickAd(ad);
        // The click came first, so clicked leads the list; advancing five seconds with the dialog
        // still open fires the delayed reward, which reaches the host as video complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ad.dismiss();
        idle();

        assertEquals(List.of("video clicked", "video complete", "video closed"), events);
    }

    @Test
    public void videoClosedBeforeFiveSecondsGivesNoReward() {
        AdSdk.showAdVideo(activity, "video-unit");
        idle();
        // The first idle ran the load and showed the ad, so the latest dialog is the ad, and it is
        // closed well before five seconds pass.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The delayed reward still runs here, but it sees the dialog no longer showing and gives
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("video closed"), events);
    }

    // Failures of the full-screen ads

    @Test
    public void emptyIdsReportFailureAndHideLoadingDialog() {
        // Both calls are made before idle, so both load answers are posted together; the failures
        // are expected in call order.
        AdSdk.showInterstialBanner(activity, "");
        AdSdk.showAdVideo(activity, "");
        idle();

        assertFalse(loadingDialogShowing());
        assertEquals(List.of("banner failed", "video failed"), events);
    }

    /**
     * A finishing activity lets the load succeed, since the ids are non-empty, but the show step
     * refuses it and reports a failure for each ad.
     */
    @Test
    public void showOverFinishingActivityReportsFailure() {
        activity.finish();

        AdSdk.showInterstialBanner(activity, "interstitial-unit");
        AdSdk.showAdVideo(activity, "video-unit");
        idle();

        assertEquals(List.of("banner failed", "video failed"), events);
    }

    // Splash, hide banner and exit only log

    @Test
    public void splashHideBannerAndExitOnlyLog() {
        AdSdk.showAdSplash(activity);
        AdSdk.hideBanner(activity);
        AdSdk.exit(activity);
        idle();

        // The three calls are expected to log four entries in total under the plug-in's tag, and
        // to reach no listener.
        assertEquals(4, ShadowLog.getLogsForTag(PluginManager.TAG).size());
        assertTrue(events.isEmpty());
    }

    private ViewGroup bannerLayout() {
        // Looks up the banner container by its tag under the content view; it gives null when no
        // banner layout was added.
        return activity.findViewById(android.R.id.content).findViewWithTag("hu_tag_banner_layout");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loadingDialogShowing() {
        // Any ProgressDialog still showing counts as the loading dialog.
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** The loading dialog shows until the load answers; then the ad's dialog is the latest. */
    private static Dialog adShownAfterLoading() {
        // Showing before idle and hidden after proves the loading dialog lasts exactly until the
        // posted load answer runs.
        assertTrue(loadingDialogShowing());
        idle();
        assertFalse(loadingDialogShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The ad's placeholder View is the dialog's content view, so it is child 0 of
     * android.R.id.content.
     */
    private static void clickAd(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
