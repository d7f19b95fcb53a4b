/*
 * Listener told when a reward video closes with reward, or fails to show.
 */
package com.talvemex.fqgamesdk.result;

public interface OnAdVideoRewardListener {
    void onAdVideoCloseAndReward();

    void onAdVideoShowFailed();
}
