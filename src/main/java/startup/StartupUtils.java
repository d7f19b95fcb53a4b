/*
 * Static startup helpers: run a step on a daemon thread, and sign a parameter map with
 * HMAC-SHA256.
 */
package startup;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StartupUtils {
    public static long startTime;

    /**
     * Runs the startup step on its own thread.
     */
    public static void runInBackground(Runnable step) {
        Thread thread = new Thread(step, "galdelia-startup");
        // Daemon, so a still-running startup step does not keep the process's JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * HMAC-SHA256 in hex over the params sorted by name, joined as name=value&...
     */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders names in natural String order and null values are skipped, so {b=2, a=1,
        // c=null} signs the text a=1&b=2.
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (param.getValue() != null) {
                text.append(text.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x gives two lowercase hex digits per byte, negative bytes included, so the
                // 32-byte MAC becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
