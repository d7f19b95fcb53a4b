// The game-server stand-in's payment endpoints (see GameServer). The server creates each order for
// a known player (the store product is the game's product code; a code in `subscriptions` is a
// subscription) and verifies a purchase only against the order it created: the same player and
// product, the endpoint of the product's kind, and one purchase token per order. A PayPal order is
// paid only for a player whose PayPal account a test approved (`payPalApproved`), once per nonce;
// an order handed to a web page (`webPay`) is paid only when a test pays it there (`payOnPage`).
// Check pay result answers whether the game's bill is paid; subscription status, whether the
// player holds a verified subscription of that product.
package gameserver;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class PayEndpoints {
    /** Product codes that the game sells as subscriptions. */
    public static Set<String> subscriptions;
    /** While true, a Google or Xiaomi order is answered with the address of a payment page. */
    public static boolean webPay;
    /** The players whose PayPal account pays. */
    public static Set<String> payPalApproved;
    // Verified subscriptions as "uid/productId"; nonces already used.
    private static Set<String> subscribed;
    private static Set<String> nonces;

    public static void register() {
        subscriptions = new HashSet<>();
        webPay = false;
        payPalApproved = new HashSet<>();
        subscribed = new HashSet<>();
        nonces = new HashSet<>();

        GameServer.on("sdk/pay/google/order", (head, body) -> order("google", body));
        GameServer.on("sdk/pay/mi/order", (head, body) -> order("mi", body));
        GameServer.on("sdk/pay/paypal/order", (head, body) -> order("paypal", body));
        GameServer.on("sdk/pay/google/consume", (head, body) -> verify("google", false, body));
        GameServer.on("sdk/pay/google/subscribe", (head, body) -> verify("google", true, body));
        GameServer.on("sdk/pay/mi/consume", (head, body) -> verify("mi", false, body));

        GameServer.on("sdk/pay/paypal/pay", (head, body) -> {
            JsonObject order = GameServer.orders.get(str(body, "orderId"));
            if (order == null || !"paypal".equals(str(order, "kind")) || !str(order, "uid").equals(str(body, "uid"))) {
                return fail("30020");
            }
            if (str(body, "nonce").isEmpty() || !nonces.add(str(body, "nonce")) || !payPalApproved.contains(str(body, "uid"))) {
                return fail("30021");
            }
            order.addProperty("paid", true);
            return ok(new JsonObject());
        });

        GameServer.on("sdk/pay/checkPayResult", (head, body) -> {
            for (JsonObject order : GameServer.orders.values()) {
                if (str(order, "cpBillNo").equals(str(body, "cpBillNo")) && order.has("paid")) {
                    JsonObject out = new JsonObject();
                    out.addProperty("orderId", str(order, "orderId"));
                    return ok(out);
                }
            }
            return fail("30022");
        });

        GameServer.on("sdk/pay/subscribeType", (head, body) -> {
            GameServer.Account account = GameServer.accounts.get(str(body, "uid"));
            if (account == null || !account.token.equals(str(head, "token"))) {
                return fail("30011");
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", subscribed.contains(str(body, "uid") + "/" + str(body, "productId")) ? "1" : "0");
            return ok(out);
        });
    }

    /** The player pays the order on the page that its create answer named. */
    public static void payOnPage(String orderId) {
        synchronized (GameServer.class) {
            GameServer.orders.get(orderId).addProperty("paid", true);
        }
    }

    private static JsonObject order(String kind, JsonObject body) {
        if (!GameServer.accounts.containsKey(str(body, "uid"))) {
            return fail("30003");
        }
        String orderId = kind.toUpperCase() + (GameServer.orders.size() + 1);
        boolean sub = "google".equals(kind) && subscriptions.contains(str(body, "productCode"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("kind", kind);
        order.addProperty("sub", sub);
        order.addProperty("uid", str(body, "uid"));
        order.addProperty("productId", str(body, "productCode"));
        order.addProperty("cpBillNo", str(body, "cpBillNo"));
        GameServer.orders.put(orderId, order);

        JsonObject out = new JsonObject();
        out.addProperty("orderId", orderId);
        if (!"paypal".equals(kind)) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", str(body, "productCode"));
            out.add("product", product);
            out.addProperty("isSub", sub ? 1 : 0);
            out.addProperty("address", webPay ? System.getProperty(GameServer.URL_PROPERTY) + "pay/page/" + orderId : "");
        }
        return ok(out);
    }

    // The purchase must be for the order's player and product, sent to the endpoint of the order's
    // kind; an order is paid by one purchase token, which may be sent again (a recovery).
    private static JsonObject verify(String kind, boolean sub, JsonObject body) {
        JsonObject order = GameServer.orders.get(str(body, "orderId"));
        String token = str(body, "token");
        if (order == null || !kind.equals(str(order, "kind")) || order.get("sub").getAsBoolean() != sub
                || !str(order, "uid").equals(str(body, "uid")) || !str(order, "productId").equals(str(body, "productId"))
                || token.isEmpty() || order.has("token") && !str(order, "token").equals(token)) {
            return fail("30020");
        }
        order.addProperty("token", token);
        order.addProperty("paid", true);
        if (sub) {
            subscribed.add(str(order, "uid") + "/" + str(order, "productId"));
        }
        return ok(new JsonObject());
    }
}
