/*
 * Stand-in of the host game SDK (com.ultrasdk): the game's listener of banner and interstitial ads.
 */
package com.ultrasdk.listener;

public interface IAdBannerListener {
    void onShowSuccess(String posId);

    void onShowFailed(String msg);

    void onClicked();

    void onClosed();
}
