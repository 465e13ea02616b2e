/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Plays for five seconds; still showing then, it gives the reward. */
public class RewardedAd extends FullScreenAd {
    /**
     * A fixed play time for every ad, unlike real rewarded ads, whose length comes from the served
     * ad.
     */
    private static final long PLAY_MILLIS = 5000;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Dialog dialog = showOver(activity);
        if (dialog != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
            }, PLAY_MILLIS);
        }
    }
}
