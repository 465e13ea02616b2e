/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.function.Consumer;

public class MobileAds {
    static final String TAG = "MobileAds";

    public static void initialize(Context context) {
        // Only logs; the real initialize starts the SDK's set-up and reports nothing to the log
        // that tests read.
        Log.i(TAG, "Mobile Ads stand-in initialized for " + context.getPackageName());
    }

    /**
     * Answers a load later on the main thread: a missing or empty ad unit id fails, any other loads.
     */
    static void answerLoad(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        // No network request: the answer comes on the next main-looper turn, and any non-empty id
        // loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(1, "Missing or empty ad unit id", TAG));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Shows a full-screen Dialog holding a plain placeholder of the given colour. */
    static Dialog showPlaceholder(Context context, int color, View.OnClickListener onClick, Runnable onDismiss) {
        View placeholder = new View(context);
        placeholder.setBackgroundColor(color);
        placeholder.setOnClickListener(onClick);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
