/*
 * Returns a fixed int XORed with a static int read from another class.
 */
package app.events;

import com.iab.omid.library.ironsrc.devicevolume._u6dfu6e0u6e4u6dfu6e3;

public class ClipboardState {
    public static int getState() {
        return -538 ^ _u6dfu6e0u6e4u6dfu6e3._ۣ۟ۧۡۤ;
    }
}
