/*
 * Loads one interstitial through the ads library and keeps it so show can present it later. load
 * passes the request's ad unit id and a freshly built request; on success the ad is stored and
 * given its full-screen callback before any listener hears, so events of a later show are already
 * routed. Calling show before a successful load, or after a failed one, reports a not-loaded error
 * instead of showing. showCallback is shared with RewardedLoadTask.
 */
package tasks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.AdError;
import com.unity3d.scar.adapter.common.AdapterError;
import com.unity3d.scar.adapter.common.ErrorHandler;
import com.unity3d.scar.adapter.common.InterstitialListener;

import ads.AdLoadListener;
import ads.AdRequest2;
import ads.AdShower;
import app.ads.AdRequestProvider;

/**
 * Loads an interstitial and shows it once loaded.
 */
public class InterstitialLoadTask implements AdShower {

    private final Context context;
    private final AdRequestProvider loader;
    private final AdRequest2 request;
    private final ErrorHandler<AdError> errorHandler;
    private final InterstitialListener listener;
    /**
     * Null until a load succeeds; a later successful load replaces it.
     */
    private InterstitialAd ad;

    public InterstitialLoadTask(Context context, AdRequestProvider loader, AdRequest2 request,
                          ErrorHandler<AdError> errorHandler, InterstitialListener listener) {
        this.context = context;
        this.loader = loader;
        this.request = request;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        InterstitialAd.load(context, request.getAdUnitId(), loader.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad = interstitialAd;
                // Attached before notifying, so a show started from inside onAdLoaded still has
                // its callback; the caller's load listener then hears before the
                // InterstitialListener.
                ad.setFullScreenContentCallback(showCallback(request, errorHandler, listener));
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

    /** Tells the listener what a loaded full-screen ad does once shown; a failed show goes to the error handler too. */
    static FullScreenContentCallback showCallback(final AdRequest2 request, final ErrorHandler<AdError> errorHandler,
                                                  final InterstitialListener listener) {
        // Maps full-screen events one to one, showed to opened, clicked to clicked and dismissed
        // to closed, while a failed show is reported twice, as an internal show error to the
        // handler and with code and message to the listener.
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdOpened();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                errorHandler.handleError(AdapterError.internalShowError(request, error.getMessage()));
                listener.onAdFailedToShow(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        };
    }

    @Override
    public void show(Activity activity) {
        if (ad == null) {
            // Only the error handler hears of this; the listener gets no event, as the adapter
            // test's failed-load case expects.
            errorHandler.handleError(AdapterError.adNotLoadedError(request));
            return;
        }
        ad.show(activity);
    }
}
