/*
 * Holds one public, mutable static int that starts at -206.
 */
package com.ironsource.mediationsdk.utils;

public class _u6dfu6e7u6dfu6e4u6e0 {
    public static int _ۢ۟ۥۧ = -206;
}
