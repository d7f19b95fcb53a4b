/*
 * Every Feature starts enabled and nothing here removes one, so isEnabled(ILRD) always returns
 * true.
 */
package config;

import java.util.EnumSet;
import java.util.Set;

public class FeatureGate {
    private final Set<Feature> enabled = EnumSet.allOf(Feature.class);

    public boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }
}
