/*
 * Base class for adapter failures. It holds a code, a text and arguments fixed at construction,
 * and each subclass supplies the domain.
 */
package com.unity3d.scar.adapter.common;

/**
 * One failure: its code, its text and the values (placement, ad unit, message) it was raised with.
 */
public abstract class AdError {

    private final AdErrorCode code;
    private final String description;
    private final Object[] errorArguments;

    public AdError(AdErrorCode code, String description, Object... errorArguments) {
        this.code = code;
        this.description = description;
        // The array is stored as passed, not copied, so later changes the caller makes to it show
        // through getErrorArguments.
        this.errorArguments = errorArguments;
    }

    public AdErrorCode getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object[] getErrorArguments() {
        return errorArguments;
    }

    public abstract String getDomain();
}
