/*
 * Returns 0x1b2 XORed with a static field of _u6dfu6e6u6e3u6e7u6e0, read on every call.
 */
package extrainfo;

import okhttp3._u6dfu6e6u6e3u6e7u6e0;

public class ExtraInfoGate {
    public static int state() {
        return 0x1b2 ^ _u6dfu6e6u6e3u6e7u6e0.ۥ۠;
    }
}
