/*
 * Casts its arguments to look up a Context's system service by name, and passes onPause on to an
 * SDKWrapper.
 */
package okhttp3.internal.ws;

import android.content.Context;
import org.cocos2dx.javascript.SDKWrapper;

public class _u6e8u6e4u6e2u6e1 {
    public static Object _ۡۦ۟ۤ(Object ctx, Object name) {
        return ((Context) ctx).getSystemService((String) name);
    }

    public static void _ۣ۟ۤۢۧ(Object w) {
        ((SDKWrapper) w).onPause();
    }
}
