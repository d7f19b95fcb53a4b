/*
 * Returns -919 XORed with AdsApiToastHelper.flag, read on every call.
 */
package com.unity3d.services.store.gpbl;

import com.unity3d.services.ads.api.AdsApiToastHelper;

public class _u6e2u6e1u6e8 {
    public static int _ۣ۟۟ۤ۠() {
        return -919 ^ AdsApiToastHelper.flag;
    }
}
