/*
 * Returns -333 XORed with AdsApiStringDecoderA.flag, read on every call.
 */
package com.unity3d.services.store;

import com.unity3d.services.ads.api.AdsApiStringDecoderA;

public class _u6dfu6e5u6e4u6e4u6e6 {
    public static int _۟ۢۦۢ() {
        return -333 ^ AdsApiStringDecoderA.flag;
    }
}
