/*
 * Casts an object to GLSurfaceView and sets its EGL config chooser with the given bit sizes.
 */
package org.cocos2dx.okhttp3.internal.http2;

import android.opengl.GLSurfaceView;

public class _u6e4u6e3u6e7u6e7 {
    public static void ۥ۟ۢۡ(Object v, int red, int green, int blue, int alpha, int depth, int stencil) {
        ((GLSurfaceView) v).setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
    }
}
