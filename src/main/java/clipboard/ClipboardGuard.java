/*
 * Hands both arguments unchanged to ClipboardDecoder.setClip and returns nothing.
 */
package clipboard;

import app.util.ClipboardDecoder;

public class ClipboardGuard {
    public static void setPrimaryClip(Object cm, Object clip) {
        ClipboardDecoder.setClip(cm, clip);
    }
}
