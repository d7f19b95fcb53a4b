/*
 * Returns 0x193 XORed with GmaScarStringDecoder.flag, read on every call.
 */
package com.unity3d.services.store.gpbl.bridges;

import com.unity3d.services.ads.gmascar.utils.GmaScarStringDecoder;

public class _u6dfu6e7u6e6u6e7u6e6 {
    public static int _۟ۧ۠۟۟() {
        return 0x193 ^ GmaScarStringDecoder.flag;
    }
}
