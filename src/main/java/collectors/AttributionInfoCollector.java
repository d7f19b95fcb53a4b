/*
 * Reads the installer package name once, at construction, and adds that same value to params on
 * every collect.
 */
package collectors;

import android.content.Context;

import java.util.Map;

import params.ParamsCollector;

/**
 * The store that installed the app.
 */
public class AttributionInfoCollector implements ParamsCollector {
    private final String installer;

    public AttributionInfoCollector(Context context) {
        this.installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    @Override
    public void collect(Map<String, String> params) {
        // installer can be null, for example when no store installed the app, and it is then put
        // as it is.
        params.put("installer", installer);
    }
}
