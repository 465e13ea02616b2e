/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

/**
 * What interstitial and rewarded ads share: a load that answers later, and a full-screen Dialog
 * with a plain placeholder that reports shown, clicks and its dismissal.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };

    protected static <AdT extends FullScreenAd> void load(String adUnitId, AdLoadCallback<AdT> loadCallback, AdT ad) {
        MobileAds.answerLoad(adUnitId, () -> loadCallback.onAdLoaded(ad), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Shows the ad over the activity and returns its dialog, or null when a finishing or destroyed
     * activity can't show it.
     */
    protected Dialog showOver(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The activity is finishing or destroyed", MobileAds.TAG));
            return null;
        }
        // The real SDK shows full-screen ads in its own activity; here a Dialog over the caller's
        // activity is used, and its dismissal reports onAdDismissedFullScreenContent.
        Dialog dialog = MobileAds.showPlaceholder(activity, Color.rgb(0xF5, 0x7C, 0x00),
                v -> callback.onAdClicked(), callback::onAdDismissedFullScreenContent);
        // Shown and impression are reported at once after the dialog opens, with no rendering
        // delay.
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        return dialog;
    }
}
