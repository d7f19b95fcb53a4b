/*
 * Adds the advertising id and the limit-ad-tracking flag to params, caching the Play services
 * result after its first success.
 */
package collectors;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Map;

import params.ParamsCollector;

/**
 * The advertising id, read once it can be had (not on the main thread, and only with Play
 * services).
 */
public class AdIdCollector implements ParamsCollector {
    private final Context context;
    private AdvertisingIdClient.Info info;

    public AdIdCollector(Context context) {
        this.context = context;
    }

    @Override
    public void collect(Map<String, String> params) {
        // If the lookup fails, info stays null and params are left untouched, so the next collect
        // tries again.
        if (info == null) {
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (Exception e) {
                return;
            }
        }
        params.put("advertising_id", info.getId());
        // The flag is stored as the text true or false.
        params.put("limit_ad_tracking", String.valueOf(info.isLimitAdTrackingEnabled()));
    }
}
