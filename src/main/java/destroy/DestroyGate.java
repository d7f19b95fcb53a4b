/*
 * Returns true only when the given object, cast to Activity, is the root of its task.
 */
package destroy;

import android.app.Activity;

public class DestroyGate {
    public static boolean shouldDestroy(Object act) {
        return ((Activity) act).isTaskRoot();
    }
}
