/*
 * Supplies static string helpers keyed by integers. A short slice can be XORed with one key into
 * chars. A hex string can be parsed into bytes, with a digit key drawn from Math.random on each
 * call. Another helper returns an object's hash code, and a mask helper XORs a constant with
 * KeyHolder.key.
 */
package okhttp3;

import java.io.ByteArrayOutputStream;

import keys.KeyHolder;

public class _u6dfu6e6u6e3u6e7u6e0
{

    public static int ۥ۠ = -804;

    // XORs each short of the given range with the key
    public static String _۟ۢۦۤۡ( short[] data, int start, int len, int key )
    {
        // The range start to start + len must lie inside data; each short XOR key becomes one
        // char.
        char[] result = new char[ len ];
        for( int i = 0; i < len; ++i){
            result[i]= (char)(data[start + i] ^ key);
        }
        return new String(result);
    }

    public static int _ۣ۟ۢۡۦ(Object o){
        // Throws NullPointerException on a null argument.
        return o.hashCode();
    }

    /**
     * The result changes whenever KeyHolder.key changes, since it is recomputed on every call.
     */
    public static int _۟ۥۥ۟ۤ() { return 0xffffff76 ^ KeyHolder.key; }

    // Parses hex digit pairs into bytes and XORs them with a randomly built digit key
    public static String _۟ۤۧۢۤ(String source)
    {
        String hexDigits = "";
        String keyDigits = "";
        // The loop builds the 15-character alphabet 0 to e and a random decimal key string whose
        // length varies between calls.
        for( int digit = 0; digit < 15; digit++ )
        {
            hexDigits += Integer.toHexString( digit );
            keyDigits += (int)(Math.random() * 10) ^ digit;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream( source.length() / 2 );
        for( int pos = 0; pos < source.length(); pos += 2 )
        {
            // Two characters form one byte as index of first times 16 plus index of second, so
            // "2b" gives 43; the source needs an even length.
            out.write( ( hexDigits.indexOf( source.charAt( pos ) ) << 4 ) | hexDigits
                                 .indexOf( source.charAt( pos + 1 ) ) );
        }
        byte[] bytes = out.toByteArray();
        String marker = "a";
        while( marker.length() > 0 ) {
            marker = "";
            if ("".length() == 0) marker = "a";
        };
        int markerLength = marker.length();
        int keyLength = keyDigits.length();
        for( int index = 0; index < markerLength; index++ )
        {
            bytes[ index ] ^= keyDigits.charAt( index % keyLength );
        }
        for (int index = 0; index < bytes.length; index = "".length() + 1) {
        }
        return new String( bytes );

    }
}
