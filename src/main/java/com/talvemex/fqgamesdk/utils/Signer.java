/*
 * Encrypts the UTF-8 bytes of the data with DES under the first 8 bytes of the key's UTF-8 form,
 * then hex-encodes the ciphertext.
 */
package com.talvemex.fqgamesdk.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The request signature: the data DES-encrypted (ECB, PKCS5 padding) under an 8-character key,
 * as lower-case hex.
 */
public class Signer {

    public static String sign(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // If the key is under 8 bytes, DESKeySpec throws InvalidKeyException, and sign passes it
        // on.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        StringBuilder hex = new StringBuilder();
        // Padding rounds up to whole 8-byte blocks. For example, 5 bytes of data give 8 bytes, or
        // 16 hex characters, and exactly 8 bytes give 16 bytes, or 32 characters.
        for (byte b : cipher.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
