/*
 * Hands out one lazily made instance whose exit finishes the SDK's tracked activities first and
 * then shuts the app down.
 */
package com.talvemex.fqgamesdk.utils;

import android.app.Activity;

public class ExitHelper {
    private static ExitHelper instance;

    public static ExitHelper getInstance() {
        if (instance == null) {
            instance = new ExitHelper();
        }
        return instance;
    }

    /**
     * Closes the SDK's screens and the game, then ends the app's processes.
     */
    public void exit(Activity activity) {
        ActivityHelper.finishAll();
        AppUtils.exitApp(activity);
    }
}
