/*
 * Builds AdMob ad requests from a shared AdConfig. Both build methods go through createBuilder, so
 * every request carries the config's request agent and its AdMob network extras, and the ad-string
 * variant adds one more field.
 */
package app.ads;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import config.AdConfig;

public class AdRequestProvider {

    private AdConfig config;

    public AdRequestProvider(AdConfig config) {
        this.config = config;
    }

    public AdRequest buildRequest() {
        return createBuilder().build();
    }

    public AdRequest buildRequestWithAdString(String adString) {
        return createBuilder().setAdString(adString).build();
    }

    public AdRequest.Builder createBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(config.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, config.getExtras());
    }
}
