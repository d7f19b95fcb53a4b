/*
 * Provides static helpers that turn encoded input back into strings. One helper XORs a slice of a
 * short array with one key. Another parses pairs of hex characters into bytes and XORs them with a
 * digit key built at random on each call. The remaining helpers return an object's hash code and
 * an integer made by XORing a constant with a field held elsewhere.
 */
package app.decode;

import com.iab.omid.library.ironsrc.internal._u6dfu6e4u6e5u6e8u6df;

import java.io.ByteArrayOutputStream;

public class StringDecoder
{

    public static int seed = 15;

    // XORs each short of the given range with the key
    public static String decodeShorts( short[] data, int start, int len, int key )
    {
        // The output has exactly len chars, so start + len must not exceed data.length or the loop
        // throws; for example, short 0x41 with key 1 yields char 0x40.
        char[] result = new char[ len ];
        for( int i = 0; i < len; ++i){
            result[i]= (char)(data[start + i] ^ key);
        }
        return new String(result);
    }

    public static int hash(Object o){
        // A null argument throws NullPointerException here.
        return o.hashCode();
    }

    public static int mask() { return 0x2fa ^ _u6dfu6e4u6e5u6e8u6df._۟ۤۧ۟ۡ; }

    // Parses hex digit pairs into bytes and XORs them with a randomly built digit key
    public static String decode(String source)
    {
        String hexDigits = "";
        String keyDigits = "";
        // Fifteen passes give the alphabet "0123456789abcde", one character per value 0 to 14,
        // while keyDigits grows by the decimal text of a random 0 to 9 XOR digit, so its length
        // varies; digit 12 with random 3 appends "15".
        for( int digit = 0; digit < 15; digit++ )
        {
            hexDigits += Integer.toHexString( digit );
            keyDigits += (int)(Math.random() * 10) ^ digit;
        }

        while( hexDigits.length() > 0 ) ;
        ByteArrayOutputStream out = new ByteArrayOutputStream( source.length() / 2 );
        for( int pos = 0; pos < source.length(); pos += 2 )
        {
            // Each pair becomes one byte, high nibble first: "1a" gives (1 << 4) | 10 = 26; an
            // odd-length source makes charAt(pos + 1) throw.
            out.write( ( hexDigits.indexOf( source.charAt( pos ) ) << 4 ) | hexDigits
                                 .indexOf( source.charAt( pos + 1 ) ) );
        }
        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        for( int index = 0; index < length; index++ )
        {
            // Key characters repeat cyclically through index % keyLength, and each byte is XORed
            // with that character's code.
            bytes[ index ] ^= keyDigits.charAt( index % keyLength );
        }
        // Bytes are turned into text with the platform default charset.
        return new String( bytes );

    }
}
