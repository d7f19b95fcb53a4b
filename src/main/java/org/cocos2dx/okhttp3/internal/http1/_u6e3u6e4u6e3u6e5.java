/*
 * Returns 662 XORed with StateSaver.key, read on each call.
 */
package org.cocos2dx.okhttp3.internal.http1;

import app.bridge.StateSaver;

public class _u6e3u6e4u6e3u6e5 {
    public static int _۟ۥۨۦۨ() {
        return 662 ^ StateSaver.key;
    }
}
