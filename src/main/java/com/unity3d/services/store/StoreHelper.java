/*
 * Holds one public, mutable static int that starts at -511.
 */
package com.unity3d.services.store;

public class StoreHelper {
    public static int storeFlag = -511;
}
