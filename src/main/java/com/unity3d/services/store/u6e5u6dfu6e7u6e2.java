/*
 * Casts the argument to SDKWrapper and returns the result of its getContext as an Object.
 */
package com.unity3d.services.store;

import org.cocos2dx.javascript.SDKWrapper;

public class u6e5u6dfu6e7u6e2 {
    public static Object _۠۟۠ۦ(Object w) {
        return ((SDKWrapper) w).getContext();
    }
}
