/*
 * Runs the whole plug-in once as a host game would and asserts nothing: every listener callback is
 * printed, and every log line is printed too through ShadowLog.stream. The order mirrors a game's
 * start. Plug-ins are registered with a PluginUtils registry, ON_APPLICATION_CREATE is fired with
 * the Application, and then an Activity goes through splash, banner, hide, interstitial, video and
 * exit. Each idle() lets the posted load answers run, and advancing the clock five seconds lets
 * the rewarded video finish. Ad unit ids come from system properties, so with none given the loads
 * fail and the failure callbacks print instead.
 */
package com.hu.plugin.ad.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ultrasdk.common.PluginNode;
import com.ultrasdk.common.PluginUtils;
import com.ultrasdk.listener.IAdBannerListener;
import com.ultrasdk.listener.IAdVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: does the host game SDK's part, with Robolectric as the Android host. Ad unit ids come
 * from -Dchannel_ad_banner_pos_id=..., -Dchannel_ad_interstitial_pos_id=... and
 * -Dchannel_ad_video_pos_id=... on the command line.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() {
        // Set before anything logs, so the Mobile Ads initialization line appears too.
        ShadowLog.stream = System.out;
        com.ultrasdk.AdSdk.getInstance().setAdBannerListener(new IAdBannerListener() {
            public void onShowSuccess(String posId) { System.out.println("banner listener: onShowSuccess " + posId); }
            public void onShowFailed(String msg) { System.out.println("banner listener: onShowFailed " + msg); }
            public void onClicked() { System.out.println("banner listener: onClicked"); }
            public void onClosed() { System.out.println("banner listener: onClosed"); }
        });
        com.ultrasdk.AdSdk.getInstance().setAdVideoListener(new IAdVideoListener() {
            public void onPlayComplete() { System.out.println("video listener: onPlayComplete"); }
            public void onPlayFailed(String msg) { System.out.println("video listener: onPlayFailed " + msg); }
            public void onClicked() { System.out.println("video listener: onClicked"); }
            public void onClosed() { System.out.println("video listener: onClosed"); }
        });

        PluginUtils pluginUtils = new PluginUtils();
        // Registration must come before invokePlugin; an empty registry runs nothing at that node.
        new PluginManager().registerPlugins(pluginUtils);
        // The Application is passed as the node's argument, which the start-up plug-in needs to
        // initialize Mobile Ads.
        pluginUtils.invokePlugin(PluginNode.ON_APPLICATION_CREATE, RuntimeEnvironment.getApplication());

        Activity activity = Robolectric.setupActivity(Activity.class);
        AdSdk.showAdSplash(activity);
        AdSdk.showBanner(activity);
        idle();
        AdSdk.hideBanner(activity);
        AdSdk.showInterstialBanner(activity);
        // Nothing dismisses the interstitial's dialog, so the video's dialog opens over it and no
        // closed callback prints for either.
        idle();
        AdSdk.showAdVideo(activity);
        idle();
        // The video plays for five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AdSdk.exit(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
