/*
 * Extends LookupCallback with one call that delivers the deeplink lookup's outcome, two flags and
 * a map, at once.
 */
package galdelia;

import java.util.Map;

/**
 * Receives the deeplink lookup: whether the install was referred, whether this is the first
 * launch, and the fields that the server answered.
 */
public interface DeeplinkCallback extends LookupCallback {
    void onResult(boolean referred, boolean firstLaunch, Map<String, String> params);
}
