/*
 * Callbacks for a banner's load result and for its later open, click and close events.
 */
package com.unity3d.scar.adapter.common;

/**
 * Told what a banner does.
 */
public interface BannerListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
