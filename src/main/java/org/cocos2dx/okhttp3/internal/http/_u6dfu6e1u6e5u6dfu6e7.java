/*
 * Casts both arguments and returns the Context's system service for that name.
 */
package org.cocos2dx.okhttp3.internal.http;

import android.content.Context;

public class _u6dfu6e1u6e5u6dfu6e7 {
    public static Object _ۨۦۣۢ(Object ctx, Object name) {
        return ((Context) ctx).getSystemService((String) name);
    }
}
