/*
 * create casts its arguments to PowerManager and String and asks for a new wake lock; state XORs a
 * constant with ClipboardDecoder.seed.
 */
package wakelock;

import android.os.PowerManager;
import app.util.ClipboardDecoder;

public class WakeLockFactory {
    public static PowerManager.WakeLock create(Object pm, int level, Object tag) {
        return ((PowerManager) pm).newWakeLock(level, (String) tag);
    }

    public static int state() {
        return 0xfffffcd5 ^ ClipboardDecoder.seed;
    }
}
