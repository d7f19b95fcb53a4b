/*
 * Casts its three Object arguments and passes them to SDKWrapper.setGLSurfaceView; an argument of
 * the wrong type throws ClassCastException.
 */
package com.ironsource.mediationsdk.adunit.data;

import android.content.Context;
import android.opengl.GLSurfaceView;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6dfu6e6u6e6u6dfu6e5 {
    public static void _۟ۥۡۦۨ(Object w, Object view, Object ctx) {
        ((SDKWrapper) w).setGLSurfaceView((GLSurfaceView) view, (Context) ctx);
    }
}
