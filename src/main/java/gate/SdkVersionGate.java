/*
 * Returns 0xffffffb1 XORed with a static int of _u6dfu6e4u6e0u6e3u6e6, on each call.
 */
package gate;

import com.iab.omid.library.unity3d.devicevolume._u6dfu6e4u6e0u6e3u6e6;

public class SdkVersionGate {
    public static int getLevel() {
        return 0xffffffb1 ^ _u6dfu6e4u6e0u6e3u6e6._ۨۦۧۥ;
    }
}
