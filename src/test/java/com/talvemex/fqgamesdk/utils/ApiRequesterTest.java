/*
 * Checks that a request built by ApiRequester carries a head signature that can be recomputed from
 * its body and timestamp, and that changing either one changes it. expectedSignature recomputes
 * the signature on its own: the body fields in name order, each name then its value, then the
 * timestamp, hashed with MD5 and then DES-encrypted under a key taken from that hash.
 */
package com.talvemex.fqgamesdk.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    @Before
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    /** The server's side of the rule: body fields sorted by name, name then value, then the timestamp. */
    private static String expectedSignature(JsonObject body, String timestamp) throws Exception {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by field name, so field order in the JSON does not matter; every value
        // must be a primitive for getAsString to work.
        for (Map.Entry<String, JsonElement> field : new TreeMap<>(body.asMap()).entrySet()) {
            text.append(field.getKey()).append(field.getValue().getAsString());
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.append(timestamp).toString().getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // The last 8 of the 32 hex characters become the 8-byte DES key; the whole 32-character
        // hex is encrypted, and PKCS5 adds a full block, so 40 bytes come out as 80 hex
        // characters.
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.substring(24).getBytes(StandardCharsets.UTF_8), "DES"));
        StringBuilder sign = new StringBuilder();
        for (byte b : des.doFinal(md5.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        return sign.toString();
    }

    @Test
    public void requestCarriesSignatureOverBodyAndTimestamp() throws Exception {
        // A body with a field left unset: it goes out as "" and is signed as "".
        JsonObject request = JsonParser.parseString(
                ApiRequester.getInstance().requestRegister("13800000000", "pwd-md5", "2", null)).getAsJsonObject();
        JsonObject head = request.getAsJsonObject("head");
        JsonObject body = request.getAsJsonObject("body");
        assertEquals("", body.get("code").getAsString());
        String timestamp = head.get("timestamp").getAsString();
        String signature = head.get("verificationCode").getAsString();

        assertEquals(expectedSignature(body, timestamp), signature);

        // Changing one body field, or the timestamp, must give a different signature.
        JsonObject changed = body.deepCopy();
        changed.addProperty("pwd", "other-md5");
        assertNotEquals(expectedSignature(changed, timestamp), signature);
        assertNotEquals(expectedSignature(body, timestamp + "1"), signature);
    }
}
