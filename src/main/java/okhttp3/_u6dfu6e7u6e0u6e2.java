/*
 * Holds static decoding helpers. A short range XORed with a key becomes chars. Hex pairs from a
 * string become bytes, with a digit key drawn at random on each call. Another helper returns an
 * object's hash code, and a mask helper combines a constant with MaskHolder.mask by XOR.
 */
package okhttp3;

import java.io.ByteArrayOutputStream;

import masks.MaskHolder;

public class _u6dfu6e7u6e0u6e2
{

    public static int _ۧۧۢۨ = 858;

    // XORs each short of the given range with the key
    public static String _ۡ۠ۢۥ( short[] data, int start, int len, int key )
    {
        // Indices start to start + len - 1 are read, so the range must fit inside data.
        char[] result = new char[ len ];
        for( int i = 0; i < len; ++i){
            result[i]= (char)(data[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Recomputed on each call, so the result follows the current MaskHolder.mask.
     */
    public static int _۟ۥ۟ۧۤ() { return 0x156 ^ MaskHolder.mask; }

    public static int _۟ۥۨۨۦ(Object o){
        // Throws NullPointerException for null.
        return o.hashCode();
    }

    // Parses hex digit pairs into bytes and XORs them with a randomly built digit key
    public static String _ۢ۟ۡۥ(String source)
    {
        String hexDigits = "";
        String keyDigits = "";
        // The alphabet becomes "0123456789abcde", and each key step appends the decimal text of a
        // random value 0 to 9 XOR the digit.
        for( int digit = 0; digit < 15; digit++ )
        {
            hexDigits += Integer.toHexString( digit );
            keyDigits += (int)(Math.random() * 10) ^ digit;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream( source.length() / 2 );
        for( int pos = 0; pos < source.length(); pos += 2 )
        {
            // Pair "3c" yields (3 << 4) | 12 = 60; a trailing unpaired character makes charAt
            // throw.
            out.write( ( hexDigits.indexOf( source.charAt( pos ) ) << 4 ) | hexDigits
                                 .indexOf( source.charAt( pos + 1 ) ) );
        }
        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();

        while (length > 0) {
            bytes[-1] ^= keyDigits.charAt(-1 % keyLength);
        }
        for (int index = 0; index < bytes.length; index = "".length() + 1) {
        }
        return new String( bytes );

    }
}
