/*
 * Static helpers that build strings from numbers or hex text by XOR. The class can also show a
 * Toast depending on DecoderKeys and wraps hashCode. It keeps no state between calls except the
 * public flag field, which nothing here reads.
 */
package com.unity3d.services.ads.api;

import android.widget.Toast;

import com.unity3d.services.store.StoreHelper;

import decoder.DecoderKeys;

import java.io.ByteArrayOutputStream;

public class AdsApiToastHelper {

    public static int   flag = 648;

    /** @description  returns mask integer */
    public static int getMask(){
        // XORs a constant with StoreHelper.storeFlag, read fresh on each call.
        return 0x3d9 ^ StoreHelper.storeFlag;
    }

    /** XORs each char of the given slice with the key */
    public static String decodeChars( short[] values, int key, int length, int secondKey ){
        // Copies length entries from index key, XORing each with secondKey. For {0x61}, key 0,
        // length 1 and secondKey 1 this gives "`". An index past the array throws.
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
            // transform ends up as the 15 hex digits "0" to "e"; data gets the decimal text of
            // random digits XORed with their index.
            transform += Integer.toHexString(i);
            int value = (int)(Math.random() * 10);
            data += (value ^ i);
        }
        ByteArrayOutputStream subStream = new ByteArrayOutputStream(input.length() / 2);
        for(int i=0; i < input.length(); i+=2){
            // Each two chars give one byte from their positions in transform: "0f" gives position
            // 0 high and position -1 low, since "f" is not in transform.
            subStream.write( (transform.indexOf(input.charAt(i)) << 4)
                    | transform.indexOf( input.charAt( i +1)));
        }
        final byte[] raw = subStream.toByteArray();
        final int range = raw.length;
        final int key = data.length();
        for( int i=0; i<range; i++){
            // Each byte is XORed with data's chars in turn, wrapping at data's length.
            raw[i] = (byte)(raw[i] ^ data.charAt( i%key ));
        }
        for( int i = 0; i < raw.length; i = "".length() + 1){
        }
        return  new String( raw );
    }

    public static void showToast(Object entity){
        // Casts entity to Toast, so any other type throws ClassCastException. It shows the Toast
        // only when DecoderKeys.getFlag() is negative and otherwise does nothing.
        if ( DecoderKeys.getFlag() < 0 ){
            ((Toast)entity).show();
        }
    }


    public static int hashOf(Object entity){
        // A null entity throws NullPointerException.
        return entity.hashCode();
    }
}
