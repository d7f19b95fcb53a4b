/*
 * Holds one public, mutable static int that starts at -702.
 */
package com.ironsource.sdk.controller;

public class u6e5u6dfu6e3u6e1 {
    public static int _ۣ۟ۨۢۡ = -702;
}
