/*
 * Holds one public, mutable static int that starts at 314.
 */
package com.ironsource.sdk.controller;

public class _u6dfu6e1u6e6u6e1u6e7 {
    public static int ۦۡۤ۠ = 314;
}
