/*
 * Builds typed adapter errors. Each factory picks one AdErrorCode, writes a message and hands
 * positional args to the AdError parent. The request-based factories read the placement id and ad
 * unit id from the AdRequest2 and pass the message again as the last arg. Every error reports the
 * domain "GMA".
 */
package com.unity3d.scar.adapter.common;

import ads.AdRequest2;

public class AdapterError extends AdError {

    // ----------------------------------------
    // Constructor
    // ----------------------------------------

    public AdapterError(AdErrorCode code, Object... args) {
        // Passes no message, so only the args reach the parent.
        super(code, null, args);
    }

    public AdapterError(AdErrorCode code, String message, Object... args) {
        super(code, message, args);
    }

    // ----------------------------------------
    // Methods - Public
    // ----------------------------------------

    public static AdapterError adNotLoadedError(AdRequest2 request) {
        // Names the request's placement id in the text.
        String message = String.format("Cannot show ad that is not loaded for placement %s", request.getPlacementId());
        // Args are placement id, ad unit id, then the message, the same order as the other
        // request-based errors.
        return new AdapterError(AdErrorCode.AD_NOT_LOADED_ERROR, message, request.getPlacementId(), request.getAdUnitId(), message);
    }

    /**
     * Passes the message but no args, unlike the other factories.
     */
    public static AdapterError scarUnsupportedError(String message) {
        return new AdapterError(AdErrorCode.SCAR_UNSUPPORTED, message);
    }

    public static AdapterError internalLoadError(AdRequest2 request, String message) {
        return new AdapterError(AdErrorCode.INTERNAL_LOAD_ERROR, message, request.getPlacementId(), request.getAdUnitId(), message);
    }

    public static AdapterError internalShowError(AdRequest2 request, String message) {
        return new AdapterError(AdErrorCode.INTERNAL_SHOW_ERROR, message, request.getPlacementId(), request.getAdUnitId(), message);
    }

    /**
     * With no request to draw ids from, the message serves as both the message and the only arg.
     */
    public static AdapterError internalSignalsError(String message) {
        return new AdapterError(AdErrorCode.INTERNAL_SIGNALS_ERROR, message, message);
    }

    /**
     * Takes the ids as plain strings, so callers without an AdRequest2 can use it, as
     * BaseAdAdapter.showAd does.
     */
    public static AdapterError noAdError(String placementId, String adUnitId, String message) {
        return new AdapterError(AdErrorCode.NO_AD_ERROR, message, placementId, adUnitId, message);
    }

    public static AdapterError missingQueryInfoError(AdRequest2 request) {
        // For placement "video" this gives "Missing queryInfoMetadata for ad video".
        String message = String.format("Missing queryInfoMetadata for ad %s", request.getPlacementId());
        return new AdapterError(AdErrorCode.QUERY_NOT_FOUND_ERROR, message, request.getPlacementId(), request.getAdUnitId(), message);
    }

    /**
     * Every error built here reports this domain, whatever its code.
     */
    @Override
    public String getDomain() {
        return "GMA";
    }
}
