/*
 * Holds one public, mutable static int that starts at 79.
 */
package com.unity3d.services.core.timer;

public class _u6dfu6e8u6e5 {
    public static int _ۣۡۨۤ = 79;
}
