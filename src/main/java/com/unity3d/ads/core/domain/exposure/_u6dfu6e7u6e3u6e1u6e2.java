/*
 * One method returns -612 XORed with HexStringDecoder.seed. The other casts its argument to
 * SDKWrapper and calls onBackPressed.
 */
package com.unity3d.ads.core.domain.exposure;

import app.rx2.HexStringDecoder;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6dfu6e7u6e3u6e1u6e2 {
    public static int _۟ۥۦۡ۠() {
        return -612 ^ HexStringDecoder.seed;
    }

    public static void _ۣ۟ۡ۟ۥ(Object w) {
        ((SDKWrapper) w).onBackPressed();
    }
}
