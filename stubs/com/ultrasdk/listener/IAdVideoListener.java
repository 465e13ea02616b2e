/*
 * Stand-in of the host game SDK (com.ultrasdk): the game's listener of rewarded video ads.
 */
package com.ultrasdk.listener;

public interface IAdVideoListener {
    void onPlayComplete();

    void onPlayFailed(String msg);

    void onClicked();

    void onClosed();
}
