/*
 * Casts its arguments and passes a configuration change to an SDKWrapper; it also writes debug
 * lines through Log.d.
 */
package logging;

import android.content.res.Configuration;
import android.util.Log;
import org.cocos2dx.javascript.SDKWrapper;

public class SdkLogger {
    public static void onConfigChanged(Object w, Object cfg) {
        ((SDKWrapper) w).onConfigurationChanged((Configuration) cfg);
    }

    public static int log(Object tag, Object msg) {
        return Log.d((String) tag, (String) msg);
    }
}
