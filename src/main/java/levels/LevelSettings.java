/*
 * Returns 137 XORed with a static int of _u6dfu6e2u6e2u6e7u6e1.
 */
package levels;

import com.iab.omid.library.ironsrc.weakreference._u6dfu6e2u6e2u6e7u6e1;

public class LevelSettings {
    public static int getLevel() {
        return 137 ^ _u6dfu6e2u6e2u6e7u6e1._ۣۧ۠ۡ;
    }
}
