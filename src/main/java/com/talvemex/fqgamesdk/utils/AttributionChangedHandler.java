/*
 * Receives attribution-change callbacks from the Adjust SDK and ignores them, as its method is
 * empty.
 */
package com.talvemex.fqgamesdk.utils;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

public final class AttributionChangedHandler implements OnAttributionChangedListener {

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {

    }
}
