/*
 * Stand-in of the host game SDK (com.ultrasdk), which the game brings and no registry serves.
 * Holds the game's ad listeners; only the members the plug-in and the host call.
 */
package com.ultrasdk;

import com.ultrasdk.listener.IAdBannerListener;
import com.ultrasdk.listener.IAdVideoListener;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    private IAdBannerListener adBannerListener;
    private IAdVideoListener adVideoListener;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public IAdBannerListener getAdBannerListener() {
        return adBannerListener;
    }

    public void setAdBannerListener(IAdBannerListener adBannerListener) {
        this.adBannerListener = adBannerListener;
    }

    public IAdVideoListener getAdVideoListener() {
        return adVideoListener;
    }

    public void setAdVideoListener(IAdVideoListener adVideoListener) {
        this.adVideoListener = adVideoListener;
    }
}
