/*
 * Holds one public, mutable static int that starts at 408.
 */
package com.unity3d.services.ads.topics;

public class _u6e8u6e6u6e1u6e0 {
    public static int _۟ۦۣۨۢ = 408;
}
