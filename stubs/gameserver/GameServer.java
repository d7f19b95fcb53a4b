// Stand-in for the game SDK's server (the "sdk/..." endpoints that RetrofitUtils names): an in-memory
// HTTP server on 127.0.0.1 (a free port). A request is the signed JSON that ApiRequester builds (head,
// body); a body that its head's verificationCode does not sign is answered 30013. An answer is a
// ResultContent JSON (head.responseCode "00000" for success, the callers' codes otherwise), computed
// from the requests and the state below. The endpoints live in this package's classes named
// *Endpoints, one area each: their static register(), called at each start(), sets the area's own
// state fresh and hands each endpoint's handler to on(path, handler). start() empties the state and
// points the SDK at the server (system property fqgame.server, read when ServerUrlConfig loads).
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {
    public static final String URL_PROPERTY = "fqgame.server";

    /** Answers a request to its path, or returns null when the request is another handler's. */
    public interface Handler {
        JsonObject answer(JsonObject head, JsonObject body);
    }

    public static class Account {
        public String uid, userName, pwd, phone = "", token;
        public boolean banned;
    }

    // The shared state: accounts by uid, verification codes by phone number, orders by id.
    public static final Map<String, Account> accounts = new LinkedHashMap<>();
    public static final Map<String, String> codes = new HashMap<>();
    public static final Map<String, JsonObject> orders = new HashMap<>();

    /** While false, every request is answered 503 (a test's outage). */
    public static volatile boolean available;

    /** A response code that a test has a path answer with, whatever is asked (a server's error). */
    public static final Map<String, String> failures = new HashMap<>();

    /** Plain pages (text) that a GET fetches, by path. */
    public static final Map<String, String> pages = new HashMap<>();
    private static final Map<String, List<Handler>> handlers = new HashMap<>();
    private static final List<JsonObject> received = new ArrayList<>();
    private static HttpServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", GameServer::handle);
            server.start();
        }
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        available = true;
        accounts.clear();
        codes.clear();
        orders.clear();
        failures.clear();
        received.clear();
        handlers.clear();
        pages.clear();
        File dir = new File(GameServer.class.getResource("GameServer.class").toURI()).getParentFile();
        for (String name : dir.list()) {
            if (name.endsWith("Endpoints.class")) {
                Class.forName("gameserver." + name.replace(".class", "")).getMethod("register").invoke(null);
            }
        }
    }

    public static synchronized void on(String path, Handler handler) {
        handlers.computeIfAbsent(path, p -> new ArrayList<>()).add(handler);
    }

    /** The requests (head and body) that this path received, in order. */
    public static synchronized List<JsonObject> received(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject request : received) {
            if (path.equals(request.get("path").getAsString())) {
                out.add(request);
            }
        }
        return out;
    }

    public static JsonObject ok(JsonObject body) {
        JsonObject result = fail("00000");
        result.add("body", body);
        return result;
    }

    public static JsonObject fail(String code) {
        JsonObject head = new JsonObject();
        head.addProperty("responseCode", code);
        head.addProperty("responseMsg", code);
        JsonObject result = new JsonObject();
        result.add("head", head);
        return result;
    }

    /** A field's text, "" where it is missing or null. */
    public static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The body of a login or register answer: the account, and whether this call made it. */
    public static JsonObject user(Account account, boolean isRegister) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", account.uid);
        out.addProperty("token", account.token);
        out.addProperty("userName", account.userName);
        out.addProperty("pwd", account.pwd);
        out.addProperty("phone", account.phone);
        out.addProperty("isWhiteList", false);
        out.addProperty("isRegister", isRegister);
        return out;
    }

    public static synchronized Account newAccount(String userName, String pwd) {
        Account account = new Account();
        account.uid = String.valueOf(100001 + accounts.size());
        account.userName = userName;
        account.pwd = pwd;
        account.token = newToken();
        accounts.put(account.uid, account);
        return account;
    }

    public static synchronized Account byName(String userName) {
        for (Account account : accounts.values()) {
            if (account.userName.equals(userName)) {
                return account;
            }
        }
        return null;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod())) {
            String page = available ? pages.get(path) : null;
            byte[] bytes = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page != null ? 200 : available ? 404 : 503, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        JsonObject answer = null;
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (GameServer.class) {
                request.addProperty("path", path);
                received.add(request);
                answer = !available ? null : answer(path, request.getAsJsonObject("head"), request.getAsJsonObject("body"));
            }
        } catch (RuntimeException e) {
            answer = fail("30010");
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer != null ? 200 : available ? 404 : 503, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(String path, JsonObject head, JsonObject body) {
        if (!signed(head, body)) {
            return fail("30013");
        }
        if (failures.containsKey(path)) {
            return fail(failures.get(path));
        }
        if (!handlers.containsKey(path)) {
            return null;
        }
        for (Handler handler : handlers.get(path)) {
            JsonObject answer = handler.answer(head, body);
            if (answer != null) {
                return answer;
            }
        }
        return fail("30010");
    }

    // The SDK's rule: the body's fields sorted by name, each name then value, then the timestamp;
    // that text's MD5 (hex), DES-encrypted under its last 8 characters, in hex.
    private static boolean signed(JsonObject head, JsonObject body) {
        try {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, JsonElement> field : new TreeMap<>(body.asMap()).entrySet()) {
                text.append(field.getKey()).append(str(body, field.getKey()));
            }
            String md5 = hex(MessageDigest.getInstance("MD5").digest(
                    text.append(str(head, "timestamp")).toString().getBytes(StandardCharsets.UTF_8)));
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.substring(24).getBytes(StandardCharsets.UTF_8), "DES"));
            return hex(des.doFinal(md5.getBytes(StandardCharsets.UTF_8))).equals(str(head, "verificationCode"));
        } catch (Exception e) {
            return false;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
