/*
 * Holds one public mutable static int, which starts at 243.
 */
package org.cocos2dx.okhttp3.internal.http1;

public class _u6e8u6e6u6e5u6e6 {
    public static int _ۧۥۢۧ = 243;
}
