/*
 * Holds one public, mutable static int that starts at 117.
 */
package com.iab.omid.library.unity3d.walking;

public class u6e5u6e8u6e8u6df {
    public static int _۟ۦۣۤۦ = 117;
}
