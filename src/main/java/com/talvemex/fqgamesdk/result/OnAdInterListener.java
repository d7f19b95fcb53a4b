/*
 * Listener told when an interstitial closes or fails to show.
 */
package com.talvemex.fqgamesdk.result;

public interface OnAdInterListener {
    void onAdInterClose();

    void onAdInterShowFailed();
}
