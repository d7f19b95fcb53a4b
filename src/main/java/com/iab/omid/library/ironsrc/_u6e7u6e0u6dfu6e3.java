/*
 * Two static pass-through helpers: one hands a short array slice and key to
 * ShortStringDecoder.decode, the other casts both arguments and calls SDKWrapper.onNewIntent.
 */
package com.iab.omid.library.ironsrc;

import android.content.Intent;
import cyvevia.ShortStringDecoder;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6e7u6e0u6dfu6e3 {
    public static String _۠ۨۨۥ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static void _۟۟۟۟ۦ(Object w, Object i) {
        ((SDKWrapper) w).onNewIntent((Intent) i);
    }
}
