/*
 * Holds one public, mutable static int that starts at -137.
 */
package com.unity3d.services.core.connectivity;

public class ConnectivityHelper {
    public static int connectivityFlag = -137;
}
