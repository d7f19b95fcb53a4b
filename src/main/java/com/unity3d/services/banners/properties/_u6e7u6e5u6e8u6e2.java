/*
 * Holds one public, mutable static int that starts at -142.
 */
package com.unity3d.services.banners.properties;

public class _u6e7u6e5u6e8u6e2 {
    public static int _ۣ۟ۨ۠۠ = -142;
}
