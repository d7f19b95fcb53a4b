/*
 * Mirrors InterstitialLoadTask for a rewarded ad: load stores the ad and attaches the same
 * full-screen callback from InterstitialLoadTask.showCallback, which accepts the RewardedListener
 * where an InterstitialListener is expected. show adds a reward listener, so a completed view
 * reports the reward between opened and closed, as the adapter test records.
 */
package tasks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.AdError;
import com.unity3d.scar.adapter.common.AdapterError;
import com.unity3d.scar.adapter.common.ErrorHandler;
import com.unity3d.scar.adapter.common.RewardedListener;

import ads.AdLoadListener;
import ads.AdRequest2;
import ads.AdShower;
import app.ads.AdRequestProvider;

/**
 * Loads a rewarded ad and shows it once loaded; the listener is told of the reward.
 */
public class RewardedLoadTask implements AdShower {

    private final Context context;
    private final AdRequestProvider loader;
    private final AdRequest2 request;
    private final ErrorHandler<AdError> errorHandler;
    private final RewardedListener listener;
    /**
     * Null until a load succeeds; show checks it before presenting.
     */
    private RewardedAd ad;

    public RewardedLoadTask(Context context, AdRequestProvider loader, AdRequest2 request,
                            ErrorHandler<AdError> errorHandler, RewardedListener listener) {
        this.context = context;
        this.loader = loader;
        this.request = request;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        RewardedAd.load(context, request.getAdUnitId(), loader.buildRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                ad = rewardedAd;
                // The shared callback gives open, click, close and show failure the same handling
                // as interstitials.
                ad.setFullScreenContentCallback(InterstitialLoadTask.showCallback(request, errorHandler, listener));
                loadListener.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                errorHandler.handleError(AdapterError.internalLoadError(request, error.getMessage()));
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (ad == null) {
            // Not loaded: only the error handler hears, and nothing is shown.
            errorHandler.handleError(AdapterError.adNotLoadedError(request));
            return;
        }
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The RewardItem is dropped; the listener learns only that a reward was earned.
                listener.onUserEarnedReward();
            }
        });
    }
}
