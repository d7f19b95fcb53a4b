/*
 * Returns -456 XORed with a static field of u6e6u6e0u6e0u6e7, read on every call.
 */
package com.unity3d.services.analytics.core.api;

import com.iab.omid.library.ironsrc.utils.u6e6u6e0u6e0u6e7;

public class _u6dfu6e1u6dfu6e7u6e5 {
    public static int _۟ۨ۠۟() {
        return -456 ^ u6e6u6e0u6e0u6e7._۟ۦۣۨ۟;
    }
}
