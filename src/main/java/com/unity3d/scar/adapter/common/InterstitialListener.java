/*
 * Callbacks for an interstitial's load result, its show failure, and its open, click and close
 * events. Failures are reported as an int code plus text.
 */
package com.unity3d.scar.adapter.common;

/**
 * Told what an interstitial does.
 */
public interface InterstitialListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdClosed();
}
