/*
 * Holds a mutable int, and returns 291 XORed with ClipDataStringCodec.offset.
 */
package org.cocos2dx.okhttp3.internal.publicsuffix;

import app.codec.ClipDataStringCodec;

public class _u6dfu6e0u6e4u6e6u6e0 {
    public static int _۟ۧۥ۠۟ = 270;

    public static int _ۢۡۤۦ() {
        return 291 ^ ClipDataStringCodec.offset;
    }
}
