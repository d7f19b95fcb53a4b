/*
 * Holds one public, mutable static int that starts at 569.
 */
package com.unity3d.services.ads.api;

public class _u6dfu6dfu6e3u6e4u6e6 {
    public static int _۟ۥۥۤۢ = 569;
}
