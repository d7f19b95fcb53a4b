/*
 * Builds a plain-text ClipData from two arguments cast to CharSequence and returns it as Object.
 */
package com.iab.omid.library.unity3d.adsession;

import android.content.ClipData;

public class _u6e4u6e8u6e2u6e0 {
    public static Object ۥۣۥۨ(Object label, Object text) {
        return ClipData.newPlainText((CharSequence) label, (CharSequence) text);
    }
}
