/*
 * Reads the referrer from PrefsStorage under REFERRER_KEY on every collect and adds it only when
 * present.
 */
package collectors;

import java.util.Map;

import params.ParamsCollector;
import storage.PrefsStorage;

/**
 * The install referrer that the startup stored.
 */
public class InstallReferrerCollector implements ParamsCollector {
    public static final String REFERRER_KEY = "galdeliaInstallReferrer";

    private final PrefsStorage storage;

    public InstallReferrerCollector(PrefsStorage storage) {
        this.storage = storage;
    }

    @Override
    public void collect(Map<String, String> params) {
        String referrer = storage.get(REFERRER_KEY);
        // A missing referrer leaves the referrer key out of params rather than putting null.
        if (referrer != null) {
            params.put("referrer", referrer);
        }
    }
}
