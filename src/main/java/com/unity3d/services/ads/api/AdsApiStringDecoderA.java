/*
 * Static helpers that turn arrays of numbers or hex text into strings by XOR. It also offers a
 * mask taken from another class's flag and a wrapper around hashCode. The methods share no state,
 * and each call stands alone.
 */
package com.unity3d.services.ads.api;

import com.unity3d.services.core.connectivity.ConnectivityHelper;

import java.io.ByteArrayOutputStream;

public class AdsApiStringDecoderA {

    /**
     * Public and mutable; nothing in this class reads it.
     */
    public static int   flag = -182;

    /** @description  returns mask integer */
    public static int getMask(){
        // Reads ConnectivityHelper.connectivityFlag on each call, so the result follows that
        // field.
        return  0xfffffef1 ^ ConnectivityHelper.connectivityFlag;
    }

    /** XORs each char of the given slice with the key */
    public static String decodeChars( short[] values, int key, int length, int secondKey ){
        // Reads length entries starting at index key. For values {0x41,0x42}, key 0, length 2 and
        // secondKey 3 the result is "BA". Throws if key+length runs past the array.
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
            // transform becomes the 15 hex digits "0" to "e", and data becomes the decimal text of
            // random digits, each XORed with its index.
            transform += Integer.toHexString(i);
            int value = (int)(Math.random() * 10);
            data += (value ^ i);
        }
        while( transform.length() > 0 ){
        }
        ByteArrayOutputStream subStream = new ByteArrayOutputStream(input.length() / 2);
        // Each pair of chars becomes one byte, using the chars' positions in transform as high and
        // low nibble; "1a" gives 0x1a. An odd-length input throws on the last pair.
        for(int i=0; i < input.length(); i+=2){
            subStream.write( (transform.indexOf(input.charAt(i)) << 4)
                    | transform.indexOf( input.charAt( i +1)));
        }
        final byte[] raw = subStream.toByteArray();
        final int range = raw.length;
        final int key = data.length();
        for( int i=0; i<range; i++){
            // XORs each byte with a char of data, cycling through data by its length.
            raw[i] = (byte)(raw[i] ^ data.charAt( i%key ));
        }
        return  new String( raw );
    }

    public static int hashOf(Object entity){
        // Throws NullPointerException for a null entity.
        return entity.hashCode();
    }
}
