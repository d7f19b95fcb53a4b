/*
 * Holds one public, mutable static int that starts at -563.
 */
package com.unity3d.services.banners.bridge;

public class BannerBridgeCodec {
    public static int key = -563;
}
