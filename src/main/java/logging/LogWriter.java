/*
 * Writes a debug line through Log.d after casting both arguments to String.
 */
package logging;

import android.util.Log;

public class LogWriter {
    public static int log(Object tag, Object msg) {
        return Log.d((String) tag, (String) msg);
    }
}
