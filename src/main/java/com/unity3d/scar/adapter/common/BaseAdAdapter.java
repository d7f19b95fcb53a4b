/*
 * Supplies shared adapter behaviour. initialize and loadAd pass straight to the signal provider,
 * and showAd looks up the shower registered for a placement and runs it on the UI thread.
 * signalProvider is not assigned here, so a subclass must set it before initialize or loadAd
 * dereference it. adShowers is only read here; entries must come from elsewhere.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdFormat2;
import ads.AdShower;
import signals.InitializationListener;
import signals.SignalProvider;

public abstract class BaseAdAdapter implements AdAdapter {

    // ----------------------------------------
    // Variables - Protected
    // ----------------------------------------

    protected SignalProvider signalProvider;
    /**
     * Receives the no-ad error from showAd, which reports through it instead of throwing.
     */
    protected ErrorHandler<AdError> errorHandler;
    /**
     * Holds the shower most recently chosen by showAd.
     */
    protected AdShower adShower;
    /**
     * Maps placement id to shower. As a ConcurrentHashMap it allows lookups and updates from
     * different threads without extra locking.
     */
    protected Map<String, AdShower> adShowers = new ConcurrentHashMap();

    // ----------------------------------------
    // Constructor
    // ----------------------------------------

    public BaseAdAdapter(ErrorHandler<AdError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    // ----------------------------------------
    // Methods - Public
    // ----------------------------------------

    @Override
    public void initialize(Context context, boolean testMode, InitializationListener listener) {
        signalProvider.collectSignals(context, testMode, listener);
    }

    @Override
    public void loadAd(Context context, String queryId, AdFormat2 adFormat, InitializationListener listener) {
        signalProvider.collectSignal(context, queryId, adFormat, listener);
    }

    @Override
    public void showAd(final Activity unityPlayerActivity, String adUnitId, String placementId) {
        // The lookup uses placementId only; adUnitId is carried only into the error.
        final AdShower baseAdShower = adShowers.get(placementId);

        if (baseAdShower == null) {
            // A missing placement shows nothing. For placement "p1" the message is "Could not find
            // ad for placement 'p1'.".
            String message = "Could not find ad for placement '" + placementId + "'.";
            errorHandler.handleError(AdapterError.noAdError(placementId, adUnitId, message));
        } else {
            // The runnable shows the shower picked here, even if a later showAd replaces the field
            // before it runs.
            adShower = baseAdShower;

            // Posts the call, so show runs on the UI thread rather than the caller's thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    baseAdShower.show(unityPlayerActivity);
                }
            });
        }
    }
}
