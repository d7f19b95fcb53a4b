/*
 * Gathers static helpers for strings and JSON. A short range is XORed into chars, and hex pairs
 * are parsed into bytes and XORed with a digit key drawn at random on each call. Other helpers
 * return an object's hash code and a constant XORed with a field held elsewhere. A JSON helper
 * fetches a named array only while a check in another class returns a negative value.
 */
package okhttp3;

import com.unity3d.ads.core.domain.events._u6e1u6e1u6e2u6e3;
import com.unity3d.services.ads._u6dfu6e4u6e5u6e7;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class u6e5u6e2u6e6u6e0
{

    public static int _۟۟۟ۡ = 361;

    // XORs each short of the given range with the key
    public static String _۟ۤۧۢۡ( short[] data, int start, int len, int key )
    {
        // Needs start + len within data; short 0x61 with key 2 gives char 0x63.
        char[] result = new char[ len ];
        for( int i = 0; i < len; ++i){
            result[i]= (char)(data[start + i] ^ key);
        }
        return new String(result);
    }

    public static int _۟ۤ۟۟۠(Object o){
        // Null input throws NullPointerException.
        return o.hashCode();
    }

    public static int _ۣۥۥۣ() { return 0x6c ^ _u6e1u6e1u6e2u6e3.ۦۦۧۡ; }

    /**
     * Returns the named array only when _ۢۤۧ() is negative and null otherwise; object must be a
     * JSONObject and name a String, or the casts throw ClassCastException, and a missing or
     * non-array entry makes getJSONArray throw JSONException.
     */
    public static JSONArray _۟ۥۨۤۥ( Object object, Object name ) throws JSONException
    {
        if (_u6dfu6e4u6e5u6e7._ۢۤۧ() < 0) return ( (JSONObject) object ).getJSONArray( (String) name );
        return null;
    }

    // Parses hex digit pairs into bytes and XORs them with a randomly built digit key
    public static String _ۤۧۥۥ(String source)
    {
        String hexDigits = "";
        String keyDigits = "";
        // The alphabet covers hex values 0 to 14 only, and the key text is rebuilt from
        // Math.random on every call.
        for( int digit = 0; digit < 15; digit++ )
        {
            hexDigits += Integer.toHexString( digit );
            keyDigits += (int)(Math.random() * 10) ^ digit;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream( source.length() / 2 );
        for( int pos = 0; pos < source.length(); pos += 2 )
        {
            // Pair "4f" gives an index of -1 for 'f', which lies outside the alphabet, so that
            // byte is (4 << 4) | -1, written as 0xff; "41" gives 65.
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
