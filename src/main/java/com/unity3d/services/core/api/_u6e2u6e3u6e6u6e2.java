/*
 * Holds an int that starts at -328. One method calls onStop on its argument cast to SDKWrapper;
 * the other returns 0xae XORed with a field of _u6dfu6e4u6e0u6e3u6e6.
 */
package com.unity3d.services.core.api;

import com.iab.omid.library.unity3d.devicevolume._u6dfu6e4u6e0u6e3u6e6;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6e2u6e3u6e6u6e2 {
    public static int _ۣۢۢ۟ = -328;

    public static void _ۧۦۥۨ(Object w) {
        ((SDKWrapper) w).onStop();
    }

    public static int _۟ۥۥۦۨ() {
        return 0xae ^ _u6dfu6e4u6e0u6e3u6e6._ۨۦۧۥ;
    }
}
