/*
 * Declares what an ad adapter must offer. Callers set it up with a context and a test-mode switch,
 * gather data per query and ad format, load rewarded and interstitial ads or show banners with
 * listener callbacks, and show a loaded ad for a placement in an activity.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdFormat2;
import ads.AdRequest2;
import signals.InitializationListener;

public interface AdAdapter {


    void initialize(Context context, boolean testMode, InitializationListener listener);

    void loadAd(
            Context context,
            String queryId,
            AdFormat2 adFormat,
            InitializationListener listener);

    /**
     * Takes both an ad unit id and a placement id; the base implementation finds the ad by
     * placement id alone.
     */
    void showAd(Activity unityPlayerActivity, String adUnitId, String placementId);

    void loadRewarded(Context context, AdRequest2 request, RewardedListener listener);

    void loadInterstitial(Context context, AdRequest2 request, InterstitialListener listener);

    void showBanner(Context context, RelativeLayout layout, AdRequest2 request, int width, int height, BannerListener listener);

}
