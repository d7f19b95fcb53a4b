/*
 * Holds one public, mutable static int that starts at -869.
 */
package com.unity3d.ads.core.domain.events;

public class _u6e1u6e1u6e2u6e3 {
    public static int ۦۦۧۡ = -869;
}
