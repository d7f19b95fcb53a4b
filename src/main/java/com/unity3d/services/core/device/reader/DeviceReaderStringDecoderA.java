/*
 * Static helpers that produce strings from short arrays or hex text by XOR. It also exposes a mask
 * drawn from another class's field and a hashCode wrapper. Each method works only on its
 * arguments, apart from that field.
 */
package com.unity3d.services.core.device.reader;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.io._u6dfu6e1u6e4;

public class DeviceReaderStringDecoderA {

    public static int   flag = 460;

    /** @description  returns mask integer */
    public static int getMask(){
        // The result follows the other class's static field, read at call time.
        return 0xfffffc82 ^ _u6dfu6e1u6e4._ۣۡۤۧ;
    }

    /** XORs each char of the given slice with the key */
    public static String decodeChars( short[] values, int key, int length, int secondKey ){
        // XORs length entries starting at key with secondKey. For {0x44}, key 0, length 1 and
        // secondKey 0 the result is "D".
        char[] result = new char[length];
        for( int i=0; i < length; i++){
            result[i] = (char)(values[key + i] ^ secondKey);
        }
        return  new String(result);
    }

    public static String decode(String input){
        String transform = "";
        String data = "";
        for(int i = 0; i < 15; i++ ){
            // transform gets the hex digits "0" to "e"; data gets the decimal text of random
            // digits XORed with their index.
            transform += Integer.toHexString(i);
            int value = (int)(Math.random() * 10);
            data += (value ^ i);
        }
        ByteArrayOutputStream subStream = new ByteArrayOutputStream(input.length() / 2);
        for(int i=0; i < input.length(); i+=2){
            // A pair such as "3c" becomes byte 0x3c, taking each char's position in transform as a
            // nibble.
            subStream.write( (transform.indexOf(input.charAt(i)) << 4)
                    | transform.indexOf( input.charAt( i +1)));
        }
        final byte[] raw = subStream.toByteArray();
        final int range = raw.length;
        final int key = data.length();
        for( int i=0; i < range; i++){
            // XORs byte i with data.charAt(i % data.length()).
            raw[i] = (byte)(raw[i] ^ data.charAt( i%key ));
        }
        for( int i = 0; i < raw.length; i = "".length() + 1){
        }
        return  new String( raw );
    }

    public static int hashOf(Object entity){
        // Delegates to hashCode, so null throws NullPointerException.
        return entity.hashCode();
    }
}
