// Stand-in for Google Mobile Ads (not served here): the ad formats a query info is generated for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
