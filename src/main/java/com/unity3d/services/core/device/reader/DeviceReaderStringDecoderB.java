/*
 * Static helpers that build strings from short arrays or hex text with XOR. It also returns a
 * field of another class as a mask and wraps hashCode. No state is shared across calls other than
 * that field.
 */
package com.unity3d.services.core.device.reader;

import java.io.ByteArrayOutputStream;

import okhttp3.internal._u6e1u6e5u6e8u6e3;

public class DeviceReaderStringDecoderB {

    public static int   flag = 473;

    /** @description  returns mask integer */
    public static int getMask(){
        // XOR with 0 changes nothing, so this returns the other class's field as it stands, read
        // on each call.
        return 0 ^ _u6e1u6e5u6e8u6e3._ۧۦۦ۟;
    }

    /** XORs each char of the given slice with the key */
    public static String decodeChars( short[] values, int key, int length, int secondKey ){
        // Reads length entries from index key and XORs each with secondKey. For {0x5a,0x5b}, key
        // 0, length 2 and secondKey 1 the result is "[Z".
        char[] result = new char[length];
        for( int i=0; i < length; i++){
            result[i] = (char)(values[key + i] ^ secondKey);
        }
        return  new String(result);
    }

    public static int hashOf(Object entity){
        // Gives the same value as entity.hashCode(); a null entity throws.
        return entity.hashCode();
    }

    public static String decode(String input){
        String transform = "";
        String data = "";
        for(int i = 0; i < 15; i++ ){
            // Builds transform from hex digits "0" to "e" and data from random digits XORed with
            // their index.
            transform += Integer.toHexString(i);
            int value = (int)(Math.random() * 10);
            data += (value ^ i);
        }
        ByteArrayOutputStream subStream = new ByteArrayOutputStream(input.length() / 2);
        while( input.length() > 0 ){
            subStream.write( (transform.indexOf(input.charAt(-2)) << 4)
                    | transform.indexOf( input.charAt( -1)));
        }
        final byte[] raw = subStream.toByteArray();
        final int range = raw.length;
        final int key = data.length();
        for( int i=0; i < range; i++){
            // Each byte is XORed with data's chars in turn, repeating data when the bytes
            // outnumber its chars.
            raw[i] = (byte)(raw[i] ^ data.charAt( i%key ));
        }
        return  new String( raw );
    }
}
