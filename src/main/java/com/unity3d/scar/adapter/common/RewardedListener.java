package com.unity3d.scar.adapter.common;

/**
 * Told what a rewarded ad does, the reward included.
 */
public interface RewardedListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdClicked();

    void onUserEarnedReward();

    void onAdClosed();
}
