/*
 * Returns 0xffffff83 XORed with a static int of u6e6u6e0u6e0u6e7.
 */
package keys;

import com.iab.omid.library.ironsrc.utils.u6e6u6e0u6e0u6e7;

public class KeyConstants {
    public static int getKeyFlag() {
        return 0xffffff83 ^ u6e6u6e0u6e0u6e7._۟ۦۣۨ۟;
    }
}
