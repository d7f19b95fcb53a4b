/*
 * Returns -858 XORed with a static int that it reads from another class on each call.
 */
package com.ironsource.mediationsdk.demandOnly;

import com.iab.omid.library.ironsrc.processor._u6dfu6e5u6e1u6e6u6e3;

public class DemandOnlyCodec {
    public static int magic() {
        return -858 ^ _u6dfu6e5u6e1u6e6u6e3._ۤۦۨۢ;
    }
}
