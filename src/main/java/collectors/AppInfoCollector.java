/*
 * Adds the package name to params, and adds its versionName when the package manager can find the
 * package.
 */
package collectors;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;

import params.ParamsCollector;

public class AppInfoCollector implements ParamsCollector {
    private final Context context;

    public AppInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void collect(Map<String, String> params) {
        params.put("package_name", context.getPackageName());
        try {
            // If this lookup throws, package_name is still set but app_version is left out.
            params.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
