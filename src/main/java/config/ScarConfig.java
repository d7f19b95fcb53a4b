/*
 * An AdConfig that uses the given app key as its request agent.
 */
package config;

import android.os.Bundle;

/**
 * The adapter's request settings: requests are made on behalf of the app key, with no extras.
 */
public class ScarConfig implements AdConfig {

    private final String appKey;

    public ScarConfig(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getRequestAgent() {
        return appKey;
    }

    @Override
    public Bundle getExtras() {
        // A new Bundle on every call, so one caller's additions never reach another caller.
        return new Bundle();
    }
}
