/*
 * Keeps one lazily built adapter and a few static flags that every call shares. interLoaded and
 * videoLoaded say a full-screen ad is ready, rewarded records whether the current video paid out,
 * and bannerType names the banner last shown. Each request gets its own AdEvents listener carrying
 * its ad type, so one listener class routes every event. Interstitial and video go load, show,
 * close, reload; asking to show before a load has finished fails at once.
 */
package com.talvemex.fqgamesdk.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.view.adview.FloatingAdView;
import com.unity3d.scar.adapter.common.BannerListener;
import com.unity3d.scar.adapter.common.InterstitialListener;
import com.unity3d.scar.adapter.common.RewardedListener;

import org.json.JSONObject;

import ads.AdRequest2;
import ads.scar.adapter.ScarAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The game's ads, worked through the ad adapter. The ads start when the game first resumes: the
 * interstitial and the rewarded video are loaded then, and again after each one closes. Banners
 * load when shown, into the frame that FloatingAdView floats over the front activity. Each ad event
 * is reported to the server, and the game hears how its interstitial and video ended. Ad unit ids
 * come from the game's strings fq_banner_unit_id, fq_fb_banner_unit_id, fq_inter_unit_id and
 * fq_video_unit_id.
 */
public class AdManager {
    private static final String PLATFORM = "admob";
    /**
     * Null until the first resume or show, and its creation starts the first interstitial and
     * video loads, so isAdEnabled treats it as the sign that ads have started.
     */
    private static ScarAdapter adapter;
    /**
     * Set by a load callback and cleared when the ad is shown, so each load allows exactly one
     * show.
     */
    private static boolean interLoaded;
    private static boolean videoLoaded;
    private static boolean rewarded;
    /**
     * Remembered so that closeBannerAd reports the close under the unit of the banner last shown.
     */
    private static int bannerType = FqGame.AD_TYPE_BANNER;

    /**
     * Any type other than the two banners and the interstitial falls to the video id; a missing
     * resource (id 0) gives an empty id without a lookup.
     */
    private static String unitId(int adType) {
        String name = adType == FqGame.AD_TYPE_BANNER ? "fq_banner_unit_id"
                : adType == FqGame.AD_TYPE_FB_BANNER ? "fq_fb_banner_unit_id"
                : adType == FqGame.AD_TYPE_INTER ? "fq_inter_unit_id" : "fq_video_unit_id";
        int id = AppUtils.getResourceId(name, "string");
        return id == 0 ? "" : AppUtils.getStringResource(id);
    }

    /**
     * The placement id is "ad-" followed by the type's number, so every request of one type shares
     * a placement, and showAd finds it the same way.
     */
    private static AdRequest2 request(int adType) {
        return new AdRequest2("ad-" + adType, unitId(adType));
    }

    /**
     * Builds the adapter once, with an error listener that only logs, and queues the first
     * interstitial and video loads; later calls return the same instance.
     */
    private static ScarAdapter adapter(Activity activity) {
        if (adapter == null) {
            adapter = new ScarAdapter(error -> LogUtils.e("ad: " + error.getDescription()), KeyConfig.appId);
            adapter.loadInterstitial(activity, request(FqGame.AD_TYPE_INTER), new AdEvents(FqGame.AD_TYPE_INTER));
            adapter.loadRewarded(activity, request(FqGame.AD_TYPE_VIDEO), new AdEvents(FqGame.AD_TYPE_VIDEO));
        }
        return adapter;
    }

    /**
     * Needed on every resume: the first call starts ads once, the second moves the banner frame
     * onto the activity now in front.
     */
    public static void onActivityResumed(Activity activity) {
        adapter(activity);
        FloatingAdView.get().attach(activity);
    }

    /**
     * Nothing to pause: the adapter holds no running work between shows.
     */
    public static void onActivityPaused(Activity activity) {
    }

    public static boolean isAdEnabled() {
        return adapter != null;
    }

    /**
     * Without leave to draw over other apps, the banner frame stays inside this activity.
     */
    public static void addBannerFrame(Activity activity) {
        FloatingAdView.get().attach(activity);
        FloatingAdView.get().add();
    }

    private static void showBanner(Activity activity, int adType) {
        FloatingAdView.get().attach(activity);
        FloatingAdView.get().add();
        RelativeLayout frame = FloatingAdView.get().container();
        // Clears the previous banner before the new one loads into the same frame, so switching
        // types never stacks two banners.
        frame.removeAllViews();
        bannerType = adType;
        // Banners load at show time into a 320 by 50 slot.
        adapter(activity).showBanner(activity, frame, request(adType), 320, 50, new AdEvents(adType));
    }

    /** FqGame.showBannerAd. */
    public static void showBannerAd(Activity activity) {
        showBanner(activity, FqGame.AD_TYPE_BANNER);
    }

    /** FqGame.showFbBannerAd. */
    public static void showFbBannerAd(Activity activity) {
        showBanner(activity, FqGame.AD_TYPE_FB_BANNER);
    }

    /** FqGame.closeBannerAd. */
    public static void closeBannerAd(Activity activity) {
        FloatingAdView.get().attach(activity);
        FloatingAdView.get().container().removeAllViews();
        report(bannerType, "close", "1", null);
    }

    /** FqGame.showInterstitial. */
    public static void showInterstitial(Activity activity) {
        adapter(activity);
        // The flag is cleared before showing, so a second call before onAdClosed reloads fails
        // instead of reusing a spent ad.
        if (interLoaded) {
            interLoaded = false;
            adapter.showAd(activity, unitId(FqGame.AD_TYPE_INTER), request(FqGame.AD_TYPE_INTER).getPlacementId());
        } else {
            // With nothing ready, the failed show is reported with code 0 and the game is told at
            // once.
            new AdEvents(FqGame.AD_TYPE_INTER).onAdFailedToShow(0, "not loaded");
        }
    }

    /** FqGame.showRewardedVideo. */
    public static void showRewardedVideo(Activity activity) {
        adapter(activity);
        if (videoLoaded) {
            videoLoaded = false;
            // A reward from an earlier video must not count for this one.
            rewarded = false;
            adapter.showAd(activity, unitId(FqGame.AD_TYPE_VIDEO), request(FqGame.AD_TYPE_VIDEO).getPlacementId());
        } else {
            new AdEvents(FqGame.AD_TYPE_VIDEO).onAdFailedToShow(0, "not loaded");
        }
    }

    /**
     * FqGame.isLoadComplete: whether an ad of the type is ready. Banners load when shown, so they
     * are ready once the ads have started; native ads are not served.
     */
    public static boolean isAdLoaded(Activity activity, int adType) {
        // Example: once ads have started but before the interstitial loads, INTER answers false,
        // BANNER true and NATIVE false; before the first resume every type answers false.
        if (adType == FqGame.AD_TYPE_INTER) {
            return interLoaded;
        } else if (adType == FqGame.AD_TYPE_VIDEO) {
            return videoLoaded;
        }
        return adType != FqGame.AD_TYPE_NATIVE && adapter != null;
    }

    private static void report(int adType, String event, String status, String errmsg) {
        // Status is "1" for success and "0" for failure, with errmsg holding the code and message;
        // the answer is only logged, and the game never sees it.
        String json = ApiRequester.getInstance().requestAdInfo(PLATFORM, unitId(adType), String.valueOf(adType), event, status, errmsg);
        RetrofitUtils.getInstance().adInfo(json, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultContent<JSONObject> result) {
                LogUtils.debug("FQSDK_LOG", "adInfo " + event + ": " + result.getHead().getResponseCode());
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error("FQSDK_LOG", "adInfo " + event + ": " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * One class serves all three adapter interfaces; a new instance is made per request with its
     * ad type, and each callback branches on that type.
     */
    private static class AdEvents implements BannerListener, InterstitialListener, RewardedListener {
        private final int adType;

        AdEvents(int adType) {
            this.adType = adType;
        }

        @Override
        public void onAdLoaded() {
            if (adType == FqGame.AD_TYPE_INTER) {
                interLoaded = true;
            } else if (adType == FqGame.AD_TYPE_VIDEO) {
                videoLoaded = true;
            }
            report(adType, "load", "1", null);
        }

        @Override
        public void onAdFailedToLoad(int errorCode, String errorMessage) {
            // The ready flag is left false, so a show of this type fails until a load succeeds.
            report(adType, "load", "0", errorCode + " " + errorMessage);
        }

        @Override
        public void onAdOpened() {
            report(adType, "show", "1", null);
        }

        @Override
        public void onAdFailedToShow(int errorCode, String errorMessage) {
            report(adType, "show", "0", errorCode + " " + errorMessage);
            if (adType == FqGame.AD_TYPE_INTER && FqGame.sOnAdInterListener != null) {
                FqGame.sOnAdInterListener.onAdInterShowFailed();
            } else if (adType == FqGame.AD_TYPE_VIDEO && FqGame.sOnAdVideoRewardListener != null) {
                FqGame.sOnAdVideoRewardListener.onAdVideoShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            report(adType, "click", "1", null);
        }

        @Override
        public void onUserEarnedReward() {
            // Only recorded, because the game hears of the reward when the video closes.
            rewarded = true;
            report(adType, "reward", "1", null);
        }

        /**
         * A video closed before its reward was earned counts as not shown for the game.
         */
        @Override
        public void onAdClosed() {
            report(adType, "close", "1", null);
            if (adType == FqGame.AD_TYPE_INTER) {
                if (FqGame.sOnAdInterListener != null) {
                    FqGame.sOnAdInterListener.onAdInterClose();
                }
                // Reloads with the application context, as the activity that showed the ad may be
                // gone; adapter is set because the show went through it.
                adapter.loadInterstitial(AppUtils.getContext(), request(adType), new AdEvents(adType));
            } else if (adType == FqGame.AD_TYPE_VIDEO) {
                if (FqGame.sOnAdVideoRewardListener != null) {
                    // Example: a reward callback then a close gives onAdVideoCloseAndReward; a
                    // close with no reward gives onAdVideoShowFailed.
                    if (rewarded) {
                        FqGame.sOnAdVideoRewardListener.onAdVideoCloseAndReward();
                    } else {
                        FqGame.sOnAdVideoRewardListener.onAdVideoShowFailed();
                    }
                }
                adapter.loadRewarded(AppUtils.getContext(), request(adType), new AdEvents(adType));
            }
        }
    }
}
