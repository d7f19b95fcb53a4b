/*
 * Holds everything one banner load needs. load builds a new AdView for the request's ad unit at
 * width by height, registers an AdListener that relays each ad event to the BannerListener, and
 * starts the load with a request from AdRequestProvider. The view enters the container only in
 * onAdLoaded, so a failed load leaves the container untouched, and each load call makes a fresh
 * AdView.
 */
package tasks;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.AdError;
import com.unity3d.scar.adapter.common.AdapterError;
import com.unity3d.scar.adapter.common.BannerListener;
import com.unity3d.scar.adapter.common.ErrorHandler;

import ads.AdLoadListener;
import ads.AdRequest2;
import app.ads.AdRequestProvider;

/**
 * Loads a banner of the given size and places it in its container once loaded.
 */
public class BannerLoadTask {

    private final Context context;
    private final RelativeLayout bannerContainer;
    private final AdRequestProvider loader;
    private final AdRequest2 request;
    private final int width;
    private final int height;
    private final ErrorHandler<AdError> errorHandler;
    private final BannerListener listener;

    public BannerLoadTask(Context context, RelativeLayout bannerContainer, AdRequestProvider loader, AdRequest2 request,
                          int width, int height, ErrorHandler<AdError> errorHandler, BannerListener listener) {
        this.context = context;
        this.bannerContainer = bannerContainer;
        this.loader = loader;
        this.request = request;
        this.width = width;
        this.height = height;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(request.getAdUnitId());
        // Width and height go straight into AdSize, for example 320 by 50 as the adapter test
        // passes them.
        adView.setAdSize(new AdSize(width, height));
        // The listener is attached before loadAd so no load callback can be missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Added before anyone is told, so listeners find the banner already in the layout.
                bannerContainer.addView(adView);
                // Only the caller's load listener may be null here; the BannerListener is always
                // told.
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure goes both to the error handler, as an internal load error for this
                // request, and to the BannerListener with the library's code and message.
                errorHandler.handleError(AdapterError.internalLoadError(request, error.getMessage()));
                listener.onAdFailedToLoad(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        adView.loadAd(loader.buildRequest());
    }
}
