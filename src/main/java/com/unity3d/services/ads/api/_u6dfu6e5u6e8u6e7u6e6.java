/*
 * Holds an int that starts at 284. The method casts its argument to Toast and shows it.
 */
package com.unity3d.services.ads.api;

import android.widget.Toast;

public class _u6dfu6e5u6e8u6e7u6e6 {
    public static int _ۣ۟۟۠ = 284;

    public static void _۠ۤۢۢ(Object t) {
        ((Toast) t).show();
    }
}
