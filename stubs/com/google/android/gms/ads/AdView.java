/*
 * Stand-in of Google's Mobile Ads SDK, which no registry reached here serves; an ad service is not
 * rebuilt. Written from its callers in the plug-in, with only the members they use.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner: a plain solid placeholder of its ad size. Once loaded and on screen it reports an
 * impression; a click reports clicked and opens the advertiser's page over the app, reported as
 * opened, and closed when the user comes back. Once destroyed it reports nothing.
 */
public class AdView extends View {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;
    private boolean shown;

    public AdView(Context context) {
        super(context);
        // A solid colour stands in for the served creative; the real AdView is a ViewGroup that
        // shows the ad inside a child view.
        setBackgroundColor(Color.rgb(0x19, 0x76, 0xD2));
        setOnClickListener(v -> openAdvertiserPage());
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
            reportShown();
        }, adListener::onAdFailedToLoad);
    }

    /**
     * Only swaps in a do-nothing listener, so the view stays usable and a later click still opens
     * a placeholder; the real destroy ends the ad view for good.
     */
    public void destroy() {
        adListener = new AdListener() {
        };
    }

    private void reportShown() {
        if (loaded && !shown && isAttachedToWindow()) {
            shown = true;
            adListener.onAdImpression();
        }
    }

    /** The advertiser's page is a plain full-screen placeholder. */
    private void openAdvertiserPage() {
        adListener.onAdClicked();
        // A green placeholder Dialog stands in for the advertiser's page that the real SDK opens;
        // dismissing it is what reports closed.
        MobileAds.showPlaceholder(getContext(), Color.rgb(0x38, 0x8E, 0x3C), null, () -> adListener.onAdClosed());
        adListener.onAdOpened();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
