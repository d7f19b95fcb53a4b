/*
 * The fixed set of codes an AdError can hold, compared by identity like any enum constants.
 */
package com.unity3d.scar.adapter.common;

/**
 * What went wrong, for the error handler.
 */
public enum AdErrorCode {
    NO_AD_ERROR,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR,
    SCAR_UNSUPPORTED,
    INTERNAL_LOAD_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_SIGNALS_ERROR
}
