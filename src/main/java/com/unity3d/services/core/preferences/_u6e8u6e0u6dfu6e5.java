/*
 * Casts its arguments to Activity and Runnable and passes the runnable to runOnUiThread.
 */
package com.unity3d.services.core.preferences;

import android.app.Activity;

public class _u6e8u6e0u6dfu6e5 {
    public static void _ۧۦ۟۟(Object act, Object r) {
        ((Activity) act).runOnUiThread((Runnable) r);
    }
}
