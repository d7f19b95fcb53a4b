/*
 * StateSaver groups static helpers that turn encoded input back into strings, plus a hash
 * pass-through and a state-saving forwarder. The hex-pair decoder and the XOR char decoder work
 * alone and share no state. The only outside calls are the key read in magic and the check in
 * saveState.
 */
package app.bridge;

import android.os.Bundle;

import com.ironsource.mediationsdk.demandOnly.DemandOnlyCodec;
import com.unity3d.services.banners.bridge.BannerBridgeCodec;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.service.SDKClass;

public class StateSaver {

    static public int key = 0xfffffce9;

    /**
     * Reads the input two characters at a time, so the input must have an even length; an odd
     * length makes charAt throw on the last pair.
     */
    public static String decode(String instr) {

        String KEYSEED = "";
        String ENCODELOOKUP = "";

        for (int i = 0; i < 15; i++) {
            ENCODELOOKUP += Integer.toHexString(i);

            int rand = (int) (Math.random() * 10);
            KEYSEED += (i ^ rand);
        }

        byte[] output;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(instr.length() / 2);

        for (int i = 0; i < instr.length(); i += 2) {
            int first = ENCODELOOKUP.indexOf(instr.charAt(i));
            int last = ENCODELOOKUP.indexOf(instr.charAt(i + 1));

            // Each pair becomes one byte, high digit first: for example '4' then '1' gives (4 <<
            // 4) | 1 = 0x41.
            int cha = (first << 4) | last;

            baos.write(cha);
        }

        output = baos.toByteArray();

        int outputLength = output.length;
        int lenKeyseed = KEYSEED.length();

        // The index is always out of range, so any non-empty output throws here.
        while (outputLength > 0){

            output[-1] ^= KEYSEED.charAt(-1 % lenKeyseed);
        }

        return new String(output);
    }

    /**
     * Each short is XORed with key and cut to its low 16 bits as a char; for example 0x40 with key
     * 1 gives 0x41, which is 'A'. The range offset to offset + count must lie inside chars, and a
     * negative count throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] chars, int offset, int count, int key) {

        char[] result = new char[count];

        for (int i = 0; i < count; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }

        return new String(result);
    }

    /**
     * Returns the object's own hashCode, so a null argument throws NullPointerException.
     */
    public static int hash(Object object){

        int hash = object.hashCode();

        return hash;
    }

    public static int magic(){

        return BannerBridgeCodec.key ^ 0xfffffd23;
    }

    /**
     * Forwards only when DemandOnlyCodec.magic() is zero or more; both casts throw
     * ClassCastException if the arguments have other types.
     */
    public static void saveState(Object activityClass, Object outState){

        if (DemandOnlyCodec.magic() >= 0) {

            ((SDKClass)activityClass).onSaveInstanceState((Bundle) outState);
        }
    }
}
