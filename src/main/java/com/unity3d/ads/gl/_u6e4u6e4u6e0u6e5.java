/*
 * Holds one public, mutable static int that starts at 317.
 */
package com.unity3d.ads.gl;

public class _u6e4u6e4u6e0u6e5 {
    public static int _ۧۦۢ۠ = 317;
}
