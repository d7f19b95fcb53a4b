/*
 * Casts an object to ClipData.Item and returns that item's text.
 */
package org.cocos2dx.lib;

import android.content.ClipData;

public class _u6e2u6dfu6e5u6e1 {
    public static Object _۟ۡۦ۠ۨ(Object item) {
        return ((ClipData.Item) item).getText();
    }
}
