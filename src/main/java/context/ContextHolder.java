/*
 * Returns whatever SdkHelper.sdkWrapper returns, typed as Object.
 */
package context;

import ads.query.SdkHelper;

public class ContextHolder {
    public static Object current() {
        return SdkHelper.sdkWrapper();
    }
}
