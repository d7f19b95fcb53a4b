package sdk;

import com.iab.omid.library.unity3d.walking.u6e5u6e8u6e8u6df;
import com.unity3d.services.store.gpbl.bridges.billingclient._u6e0u6e7u6e7u6e2;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class SdkLifecycle {

    public static int seed = 389;
    /**
     * Only the low 16 bits of decKey matter, and start + len must stay within encoded.
     */
    public static String decode(short[] encoded, int start, int len, int decKey){
        char [] s = new char[len];
        for (int i = 0; i < len; i++) {
            char c = (char) encoded[start + i];
            s[i] = (char)(c ^ decKey);
        }
        return new String(s);
    }


    /**
     * This is re-read on every call, so it tracks changes to the other field.
     */
    public static int state() {
        return 576 ^ u6e5u6e8u6e8u6df._۟ۦۣۤۦ;
    }

    /**
     * The cast runs only when the count is above zero. A wrapper that is not an SDKWrapper then
     * throws ClassCastException, and a null wrapper throws NullPointerException.
     */
    public static void restart(Object wrapper) {
        if (_u6e0u6e7u6e7u6e2._۟ۢۢۦ۠() > 0) {
            ((SDKWrapper) wrapper).onRestart();
        }
    }

    public static String decodeHexString(String input) {
        int index = 0;
        String asciiStr = "";
        String keyStr = "";

        // The digit table's index is the nibble value. The key digits are random on each call, so
        // output from the same input can differ between calls.
        for (int i = 0; i < 15; ++i) {
            asciiStr = new StringBuffer().append(asciiStr).append(Integer.toHexString(i)).toString();
            keyStr = new StringBuffer().append(keyStr).append(((int)(Math.random() * 10)) ^ i).toString();
        }

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);
        for (int j = 0; j < input.length(); j += 2) {
            // Each pair becomes one byte, for example "41" gives 4 << 4 | 1 = 65. Odd-length input
            // throws.
            byteArrayOutputStream.write(asciiStr.indexOf(input.charAt(j)) << 4 | asciiStr.indexOf(input.charAt(j + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byte[] output = byteArray;

        // marker is set back to "a" on every pass, so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        // XOR the buffer with the random key string
        int keyLength = marker.length();
        int keylLength = keyStr.length(); // key string length
        for (int k = 0; k < keyLength; ++k){
            final byte[] array = output;
            final int n = k;
            array[n] ^= keyStr.charAt(k % keylLength);
        }
        // never ends once the buffer holds more than one byte
        for (; index < output.length; index = "".length() + 1) {}
        return new String(output);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf (final Object obj){
        return obj.hashCode();
    }
}
