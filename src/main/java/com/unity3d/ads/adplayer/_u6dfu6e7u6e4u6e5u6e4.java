/*
 * Casts the given object to SDKWrapper and calls its onDestroy.
 */
package com.unity3d.ads.adplayer;

import org.cocos2dx.javascript.SDKWrapper;

public class _u6dfu6e7u6e4u6e5u6e4 {
    public static void _۟۟ۦ۟(Object w) {
        ((SDKWrapper) w).onDestroy();
    }
}
