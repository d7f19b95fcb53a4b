/*
 * Casts the argument to ClipboardManager and returns its primary clip description.
 */
package clipboard;

import android.content.ClipboardManager;

public class ClipboardDescriptions {
    public static Object primaryDescription(Object cm) {
        return ((ClipboardManager) cm).getPrimaryClipDescription();
    }
}
