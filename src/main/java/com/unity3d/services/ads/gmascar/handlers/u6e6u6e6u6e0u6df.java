/*
 * Holds one public, mutable static int that starts at -882.
 */
package com.unity3d.services.ads.gmascar.handlers;

public class u6e6u6e6u6e0u6df {
    public static int _ۣۨ۠۠ = -882;
}
