/*
 * Casts both arguments and reports whether the ClipDescription lists the given MIME type.
 */
package com.ironsource.mediationsdk.server;

import android.content.ClipDescription;

public class _u6e3u6e8u6e2u6e3 {
    public static boolean _ۨ۟ۢۢ(Object desc, Object mime) {
        return ((ClipDescription) desc).hasMimeType((String) mime);
    }
}
