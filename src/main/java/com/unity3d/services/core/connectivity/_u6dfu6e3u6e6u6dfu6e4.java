/*
 * Casts its two arguments to SDKWrapper and Bundle and calls onRestoreInstanceState. It also
 * returns 0x3af XORed with a field of _u6e2u6dfu6e5u6e4.
 */
package com.unity3d.services.core.connectivity;

import android.os.Bundle;
import com.iab.omid.library.unity3d.internal._u6e2u6dfu6e5u6e4;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6dfu6e3u6e6u6dfu6e4 {
    public static void _۟ۦۡۤۨ(Object w, Object b) {
        ((SDKWrapper) w).onRestoreInstanceState((Bundle) b);
    }

    public static int _ۨۦۤۨ() {
        return 0x3af ^ _u6e2u6dfu6e5u6e4._۟۟۟۟ۦ;
    }
}
