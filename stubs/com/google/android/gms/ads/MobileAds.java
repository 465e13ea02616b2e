/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class MobileAds {
    static final String TAG = "MobileAds";

    public static void initialize(Context context) {
        Log.i(TAG, "Mobile Ads stand-in initialized for " + context.getPackageName());
    }

    /**
     * Answers a load later on the main thread: a missing or empty ad unit id fails, any other loads.
     */
    static void answerLoad(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(1, "Missing or empty ad unit id", TAG));
            } else {
                onLoaded.run();
            }
        });
    }
}
