/*
 * Casts the argument to ClipboardManager and returns its current primary clip.
 */
package clip;

import android.content.ClipboardManager;

public class TenjinClipboard {
    public static Object primaryClip(Object cm) {
        return ((ClipboardManager) cm).getPrimaryClip();
    }
}
