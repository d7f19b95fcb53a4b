/*
 * Adds the device's android_id, platform, OS release, model and default locale to params, reading
 * them fresh on every collect.
 */
package collectors;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.Map;

import params.ParamsCollector;

public class DeviceInfoCollector implements ParamsCollector {
    private final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void collect(Map<String, String> params) {
        params.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_model", Build.MODEL);
        // Locale.toString gives forms such as en_US, joined with an underscore.
        params.put("locale", Locale.getDefault().toString());
    }
}
