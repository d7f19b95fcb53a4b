/*
 * Every overload ends in show(String), which shows the toast directly on the main thread and
 * otherwise posts itself to run there.
 */
package com.talvemex.fqgamesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the application context. Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call re-enters show on the main thread, where the first branch then runs.
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    public static void show(int resId) {
        // The resource text is looked up on the calling thread, before any posting.
        show(AppUtils.getStringResource(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showToastText(String msg) {
        show(msg);
    }
}
