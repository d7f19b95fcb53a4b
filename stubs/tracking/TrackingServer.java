// Stand-in for the tracking server that galdelia.GaldeliaSdk reports to: an in-memory HTTP server
// on 127.0.0.1 (a free port). It records the params that each endpoint is sent (/v0/event,
// /v0/conversion-values, /v0/purchase, /v0/ad_impression, /v0/ad_impressions/*) and answers
// /v0/user with the attribution of that user (app key and android_id), worked out from the install
// referrer and deeplink that the user sent. start() starts it once and points the client at it
// (system property galdelia.url, read when the client's class loads).
package tracking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackingServer {
    public static final String URL_PROPERTY = "galdelia.url";

    private static TrackingServer running;

    private final HttpServer server;
    private final List<Map<String, String>> received = new ArrayList<>();
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private volatile boolean available = true;

    private TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v0/", this::handle);
        server.start();
    }

    public static synchronized TrackingServer start() throws IOException {
        if (running == null) {
            running = new TrackingServer();
        }
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + running.server.getAddress().getPort());
        return running;
    }

    /**
     * The params that each request to this path carried, in order; the Authorization header is
     * kept under its own name among them.
     */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> request : received) {
            if (path.equals(request.get("path"))) {
                out.add(request);
            }
        }
        return out;
    }

    /**
     * While unavailable, every request is answered 503 and nothing is recorded.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean get = "GET".equals(exchange.getRequestMethod());
        String form = get ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse(form);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String key = auth != null && auth.startsWith("Basic ")
                ? new String(Base64.getUrlDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8) : params.get("api_key");
        String userId = key + "/" + params.get("android_id");
        int status;
        String body = "";
        synchronized (this) {
            if (!available) {
                status = 503;
            } else if (get && path.equals("/v0/user")) {
                status = 200;
                body = attribution(users.get(userId));
            } else if (!get && auth != null) {
                status = 200;
                users.computeIfAbsent(userId, id -> new HashMap<>()).putAll(params);
                Map<String, String> request = new LinkedHashMap<>(params);
                request.put("path", path);
                request.put("Authorization", auth);
                received.add(request);
            } else {
                status = auth == null ? 401 : 404;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // An install referrer is a query string: utm_source names the network, and so on.
    private static String attribution(Map<String, String> user) {
        JSONObject out = new JSONObject();
        if (user == null) {
            return out.toString();
        }
        Map<String, String> referrer = parse(user.get("referrer"));
        try {
            out.put("ad_network", referrer.getOrDefault("utm_source", "organic"));
            out.putOpt("campaign_name", referrer.get("utm_campaign"));
            out.putOpt("campaign_id", referrer.get("utm_id"));
            out.putOpt("creative_name", referrer.get("utm_content"));
            out.putOpt("click_id", referrer.get("gclid"));
            out.putOpt("advertising_id", user.get("advertising_id"));
            if (user.get("deeplink_url") != null) {
                out.put("deferred_deeplink_url", URLDecoder.decode(user.get("deeplink_url"), "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
