/*
 * Holds one public, mutable static int that starts at -121.
 */
package com.unity3d.services.core.log;

public class _u6dfu6e2u6e6u6e7u6e8 {
    public static int _۟۟ۥۧۡ = -121;
}
