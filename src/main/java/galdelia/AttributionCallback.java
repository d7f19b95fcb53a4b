/*
 * Adds to LookupCallback one call that delivers attribution fields as a string map.
 */
package galdelia;

import java.util.Map;

public interface AttributionCallback extends LookupCallback {
    void onSuccess(Map<String, String> attribution);
}
