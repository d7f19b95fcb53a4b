/*
 * Returns 777 XORed with ReflectStringCodec.offset on each call.
 */
package com.ironsource.mediationsdk.adunit.adapter.listener;

import app.reflect.ReflectStringCodec;

public class _u6dfu6e6u6e5u6e4u6e4 {
    public static int _۟ۤ۠۠۠() {
        return 777 ^ ReflectStringCodec.offset;
    }
}
