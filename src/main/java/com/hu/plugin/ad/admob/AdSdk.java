/*
 * Shows AdMob banner, interstitial and rewarded video ads for the host SDK and forwards each ad
 * event to the listeners held by com.ultrasdk.AdSdk. init must run first, from the
 * application-create plugin, and starts MobileAds only in the main process. Each public show
 * method takes an ad unit id, either from a UltraSdk custom param or from the caller, and hands it
 * to a private showUnite method that builds the request. The interstitial and video paths share
 * one static loading dialog, which is shown before the load and dismissed from the load and show
 * callbacks. Interstitial events go to the banner listener, and video events go to the video
 * listener.
 */
package com.hu.plugin.ad.admob;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ultrasdk.UltraSdk;
import com.ultrasdk.error.ErrorUtils;

/**
 * AdMob 广告插件：横幅广告、插屏广告和激励视频广告
 */
public class AdSdk {

    // 广告公共
    private static ProgressDialog adLoadingDialog;

    //// 公共代码 ////////////////////////////////////////////////////////////////////////////////////////////////
    // 初始化方法：只在主进程中初始化 AdMob
    public static void init(Context context){
        try {
            Log.d(PluginManager.TAG, "=>init");

            // Comparing the package name with the current process name limits init to the main
            // process. A secondary process such as "<package>:remote" has a different name and is
            // skipped. An empty name, returned when no process matches, is skipped as well.
            if(context.getPackageName().equals(getCurrentProcessName(context))){
                Log.d(PluginManager.TAG, "call OnAppCreatePlugin admob init");
                MobileAds.initialize(context);
            }

            Log.d(PluginManager.TAG, "<=init");
        } catch (Exception e){
            // Any exception is only reported, so init never throws to the application-create
            // plugin that calls it.
            ErrorUtils.printExceptionInfo(e);
        }
    }

    /**
     * 获取当前进程名，找不到时返回空字符串
     */
    private static String getCurrentProcessName(Context context)
    {
        // Scans the app's running processes and keeps the name of the one whose pid matches this
        // process. With no match, the initial empty string is returned.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        String processName = "";
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses())
        {

            if (appProcess.pid == pid)
            {
                processName = appProcess.processName;
            }
        }

        return processName;
    }



    /**
     * Only logs; it releases nothing, including any banner that showUniteBanner left attached.
     */
    public static void exit(Activity context){
        try {
            Log.d(PluginManager.TAG, "exit");

        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }



    //// 启动过度界面 ////////////////////////////////////////////////////////////////////////////////////////////////
    /*
       开屏广告：此插件不提供，只输出日志
     */
    public static void showAdSplash(Activity context){
        try {
            Log.d(PluginManager.TAG, "=>show splash");

            Log.d(PluginManager.TAG, "<=show splash");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }

    //// 横幅广告 ////////////////////////////////////////////////////////////////////////////////////////////////
    // 使用配置中的广告位id显示横幅广告
    public static void showBanner(Activity context){
        // The ad unit id comes from the custom param channel_ad_banner_pos_id.
        showUniteBanner(context, UltraSdk.getInstance().getCustomParams("channel_ad_banner_pos_id"));
    }

    // 使用指定的广告位id显示横幅广告
    public static void showBanner(Activity context, String posId){
        showUniteBanner(context, posId);
    }


    /**
     * Builds a fresh AdView for posId, starts its load and attaches it to a tagged FrameLayout
     * inside the Activity's content view. Load and display results arrive later through the
     * AdListener and are forwarded to the banner listener.
     */
    private static void showUniteBanner(final Activity context, final String posId){
        try {
            Log.d(PluginManager.TAG, "=>show banner");


            // 创建广告
            AdView adView = new AdView(context);
            // The size and the unit id are both set before loadAd is called on this view.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(posId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    Log.d(PluginManager.TAG, "=>banner被点击");

                    // The listener is fetched and null-checked again for each event, because the
                    // host may not have set one.
                    if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                        com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Log.d(PluginManager.TAG, "=>banner被关闭");

                    if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                        com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    Log.d(PluginManager.TAG, loadAdError.toString());

                    if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null){
                        // A load failure is reported to the host as a show failure, with the
                        // error's text as the message.
                        com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onShowFailed(loadAdError.toString());
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    Log.d(PluginManager.TAG, "=>banner准备完成");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    Log.d(PluginManager.TAG, "=>banner展示成功");

                    if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                        // Success is reported on impression, not on load, and carries the ad unit
                        // id that was requested.
                        com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onShowSuccess(posId);
                    }
                }
            });

            // 实际加载广告
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous: the view is attached just below, and onAdLoaded may arrive
            // either before or after that.
            adView.loadAd(adRequest);

            // create a layout to add to ad
            ViewGroup adContainer = context.findViewById(android.R.id.content);
            // The tag lets a repeated call find the same container instead of stacking a new
            // layout on each show.
            FrameLayout layout = adContainer.findViewWithTag("hu_tag_banner_layout");
            if(layout == null) {
                layout = new FrameLayout(context);
                layout.setTag("hu_tag_banner_layout");
                // Added last to the content view, so it draws above the app's own views.
                adContainer.addView(layout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Destroys and drops the previous AdView, so only one banner is ever attached.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    ((AdView) layout.getChildAt(i)).destroy();
                }
                layout.removeAllViews(); // 清空重新添加
            }

            // 展示广告
            layout.addView(adView);

            Log.d(PluginManager.TAG, "<=show banner");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }

    /**
     * 不支持隐藏横幅广告，只输出日志
     */
    public static void hideBanner(Activity context){
        try {
            Log.d(PluginManager.TAG, "=>oppo ad plugin has no hide banner function");

        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }


    //// 插播广告 ////////////////////////////////////////////////////////////////////////////////////////////////
    public static void showInterstialBanner(Activity context){
        // Same as showBanner, but the id comes from channel_ad_interstitial_pos_id.
        showUniteInterstialBanner(context, UltraSdk.getInstance().getCustomParams("channel_ad_interstitial_pos_id"));
    }

    public static void showInterstialBanner(Activity context, String posId){
        showUniteInterstialBanner(context, posId);
    }

    /**
     * Shows the loading dialog, loads one interstitial for posId and shows it as soon as it loads.
     * Nothing is cached, so every call makes a new network request. All of its events are reported
     * through the banner listener.
     */
    private static void showUniteInterstialBanner(final Activity context, final String posId){
        try {
            Log.d(PluginManager.TAG, "=>show interstitial banner");

            showLoadingDialog(context);

            // 实际加载广告
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, posId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Log.d(PluginManager.TAG, "=>interstitial banner准备完成");

                    // Dismissing here keeps the spinner from staying behind the full-screen ad.
                    hideLoadingDialog();

                    // 设置广告监听
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            Log.d(PluginManager.TAG, "=>interstitial banner被点击");

                            if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                                com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onClicked();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();

                            Log.d(PluginManager.TAG, "=>interstitial banner被关闭");

                            if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                                com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onClosed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            Log.d(PluginManager.TAG, adError.toString());

                            if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null){
                                com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onShowFailed(adError.toString());
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();

                            Log.d(PluginManager.TAG, "=>interstitial banner展示成功");
                            hideLoadingDialog();

                            if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null) {
                                // As with the banner, onShowSuccess receives the ad unit id that
                                // was requested.
                                com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onShowSuccess(posId);
                            }
                        }
                    });

                    // The ad is shown at once, on the Activity that was captured when the call was
                    // made.
                    interstitialAd.show(context);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    Log.d(PluginManager.TAG, loadAdError.toString());

                    // A failed load must also dismiss the dialog. Otherwise the spinner stays
                    // until the user presses back.
                    hideLoadingDialog();

                    if(com.ultrasdk.AdSdk.getInstance().getAdBannerListener() != null){
                        com.ultrasdk.AdSdk.getInstance().getAdBannerListener().onShowFailed(loadAdError.toString());
                    }
                }
            });

            // Logged right after the load starts and before any callback, because loading is
            // asynchronous.
            Log.d(PluginManager.TAG, "<=show interstitial banner");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }



    //// 视频广告 ////////////////////////////////////////////////////////////////////////////////////////////////
    public static void showAdVideo(Activity context){
        // Same as showBanner, but the id comes from channel_ad_video_pos_id.
        showUniteAdVideo(context, UltraSdk.getInstance().getCustomParams("channel_ad_video_pos_id"));
    }
    public static void showAdVideo(Activity context, String posId){
        showUniteAdVideo(context, posId);
    }

    /**
     * 显示加载框，加载激励视频广告，加载成功后立即展示；获得奖励时回调播放完成
     */
    private static void showUniteAdVideo(final Activity context, final String posId){
        try {
            Log.d(PluginManager.TAG, "=>showVideo");
            showLoadingDialog(context);

            AdRequest adRequest = new AdRequest.Builder().build();
            // Failure goes to onPlayFailed of the video listener. Success dismisses the dialog and
            // shows the ad immediately.
            RewardedAd.load(context, posId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            super.onAdFailedToLoad(loadAdError);

                            Log.d(PluginManager.TAG, loadAdError.toString());

                            if(com.ultrasdk.AdSdk.getInstance().getAdVideoListener() != null){
                                com.ultrasdk.AdSdk.getInstance().getAdVideoListener().onPlayFailed(loadAdError.toString());
                            }

                            // Here the listener is told before the dialog is dismissed, the
                            // reverse of the order in the interstitial failure path.
                            hideLoadingDialog();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);

                            Log.d(PluginManager.TAG, "=>请求视频广告数据成功");

                            hideLoadingDialog();

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();

                                    Log.d(PluginManager.TAG, "=>视频广告被点击");

                                    if(com.ultrasdk.AdSdk.getInstance().getAdVideoListener() != null) {
                                        com.ultrasdk.AdSdk.getInstance().getAdVideoListener().onClicked();
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    Log.d(PluginManager.TAG, "=>视频广告被关闭");

                                    if(com.ultrasdk.AdSdk.getInstance().getAdVideoListener() != null) {
                                        // Closing is reported whether or not the reward was
                                        // earned. A listener that needs to know the video finished
                                        // must wait for onPlayComplete.
                                        com.ultrasdk.AdSdk.getInstance().getAdVideoListener().onClosed();
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);

                                    Log.d(PluginManager.TAG, adError.toString());

                                    if(com.ultrasdk.AdSdk.getInstance().getAdVideoListener() != null){
                                        // A show failure reaches the same onPlayFailed as a load
                                        // failure, so the host cannot tell the two apart except by
                                        // the message text.
                                        com.ultrasdk.AdSdk.getInstance().getAdVideoListener().onPlayFailed(adError.toString());
                                    }
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });

                            // onPlayComplete is sent only from the reward callback. A video closed
                            // before its reward point therefore yields onClosed without
                            // onPlayComplete.
                            rewardedAd.show(context, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    Log.d(PluginManager.TAG, "=>视频广告播放完成");

                                    if(com.ultrasdk.AdSdk.getInstance().getAdVideoListener() != null) {
                                        com.ultrasdk.AdSdk.getInstance().getAdVideoListener().onPlayComplete();
                                    }

                                }
                            });

                        }
                    });

            Log.d(PluginManager.TAG, "<=showVideo");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }

    /**
     * Shows the shared spinner. It stays up until hideLoadingDialog runs or the user presses back.
     */
    private static void showLoadingDialog(final Activity context){
        try {
            Log.d(PluginManager.TAG, "=>showLoadingDialog");
            // The dialog is reused while the same Activity asks for it, and made anew for another.
            if(adLoadingDialog == null || adLoadingDialog.getOwnerActivity() != context) {
                adLoadingDialog = new ProgressDialog(context);
                adLoadingDialog.setOwnerActivity(context);
                adLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Back cancels the dialog, but taps outside it do not.
                adLoadingDialog.setCancelable(true);
                adLoadingDialog.setCanceledOnTouchOutside(false);
                adLoadingDialog.setMessage("Ad Loading...");
            }

            // The dialog is shown whether it was reused or newly made.
            adLoadingDialog.show();

            Log.d(PluginManager.TAG, "<=showLoadingDialog");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }

    /**
     * Dismisses the shared dialog if one exists. The instance stays in the field, so
     * showLoadingDialog can reuse it for the same Activity.
     */
    private static void hideLoadingDialog(){
        try {
            Log.d(PluginManager.TAG, "=>hideLoadingDialog");

            // The field is null until showLoadingDialog has run once, so an early callback does
            // nothing here.
            if(adLoadingDialog != null){
                adLoadingDialog.dismiss();
            }

            Log.d(PluginManager.TAG, "<=hideLoadingDialog");
        } catch (Exception e){
            ErrorUtils.printExceptionInfo(e);
        }
    }
}
