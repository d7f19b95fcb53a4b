/*
 * Adds a single reward callback to the interstitial callbacks.
 */
package com.unity3d.scar.adapter.common;

/**
 * Told what a rewarded ad does: what an interstitial does, and the reward.
 */
public interface RewardedListener extends InterstitialListener {

    void onUserEarnedReward();
}
