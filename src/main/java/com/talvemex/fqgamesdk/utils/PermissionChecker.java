/*
 * Answers at once through the callback on the caller's thread; no permission request is made.
 */
package com.talvemex.fqgamesdk.utils;

import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps; before Android 6 that is granted at install.
 */
public class PermissionChecker {

    public static void check(Callback callback) {
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(AppUtils.getContext());
        callback.onResult(granted);
    }

    public interface Callback {
        void onResult(boolean granted);
    }
}
