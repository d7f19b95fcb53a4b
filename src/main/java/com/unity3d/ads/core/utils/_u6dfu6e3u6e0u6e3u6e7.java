/*
 * Holds one public, mutable static int that starts at -147.
 */
package com.unity3d.ads.core.utils;

public class _u6dfu6e3u6e0u6e3u6e7 {
    public static int _ۣ۟ۢۧۢ = -147;
}
