/*
 * Holds a mutable static int and returns a fixed constant XORed with HexTools.marker.
 */
package com.ironsource.mediationsdk;

import app.net.HexTools;

public class _u6dfu6e6u6e2u6e8u6e0 {
    public static int ۥۥۤۧ = -875;

    public static int _ۣ۟ۢۧ۠() {
        return 0xfffffc9f ^ HexTools.marker;
    }
}
