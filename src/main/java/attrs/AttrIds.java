/*
 * Each index constant is a small int, counted from 0, for its group of names. Each array is a
 * fixed list of attribute ids, kept in array order so that an index picks one id.
 */
package attrs;

/**
 * Styleable attribute id arrays and their index constants.
 */
public final class AttrIds {

    /**
     * Mode values run 0 to 5 in the order declared; nothing in this class ties them to an array.
     */
    public static final int modeDefault = 0;
    public static final int modeFirst = 1;
    public static final int modeSecond = 2;
    public static final int modeThird = 3;
    public static final int modeFourth = 4;
    public static final int modeFifth = 5;
    public static final int orientationA = 0;
    public static final int orientationB = 1;
    public static final int gravityA = 0;
    public static final int gravityB = 1;
    public static final int gravityC = 2;
    public static final int gravityD = 3;


    public static final int[] attrsCommon = {
            0x101011C, 0x1010194, 0x1010195, 0x1010196, 0x101030C, 0x101030D
    };
    public static final int[] attrsShort = {
            0x10100D0, 0x1010199
    };
    public static final int[] attrsMedium = {
            0x1010199, 0x1010449, 0x101044A, 0x101044B
    };
    public static final int[] attrsLong = {
            0x10101A5, 0x101031F, 0x1010647, 0x7F03002C, 0x7F03011F
    };
    public static final int[] attrsExtended = {
            0x7F0300F9, 0x7F0300FA, 0x7F0300FB, 0x7F0300FC, 0x7F0300FD, 0x7F0300FE, 0x7F0300FF
    };
    public static final int[] attrsTheme = {
            0x1010532, 0x1010533, 0x101053F, 0x101056F, 0x1010570,
            0x7F0300F7, 0x7F030100, 0x7F030101, 0x7F030102, 0x7F03024C
    };
    public static final int[] attrsLayout = {
            0x101019D, 0x101019E, 0x10101A1, 0x10101A2, 0x10101A3, 0x10101A4,
            0x1010201, 0x101020B, 0x1010510, 0x1010511, 0x1010512, 0x1010513
    };
    public static final int[] attrsPadding = {
            0x10101A5, 0x1010514
    };
    /**
     * Holds the same six values as attrsCommon but is a separate array object, so == between them
     * is false. Use Arrays.equals to compare their contents.
     */
    public static final int[] attrsCommonCopy = {
            0x101011C, 0x1010194, 0x1010195, 0x1010196, 0x101030C, 0x101030D
    };
    /**
     * Its only value is also at index 1 of attrsShort and at index 0 of attrsMedium, so an index
     * fits one array only.
     */
    public static final int[] attrsSingle = {
            0x1010199
    };
}
