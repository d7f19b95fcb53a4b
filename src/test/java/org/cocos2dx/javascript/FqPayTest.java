/*
 * Runs the script's payment call from start to end. The payment JSON is built under keys decoded
 * from the activity's short-string table. The app then orders the product from the game server,
 * buys it in the in-memory billing store and sends the purchase for consumption. The test checks
 * what the server received, and that a paid purchase and a cancelled one each hand the engine the
 * script their result task produces.
 */
package org.cocos2dx.javascript;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cyvevia.ShortStringDecoder;
import gameserver.GameServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FqPayTest {
    // Where fqPay reads each field's key in the activity's table, in PaymentInfo's order: product code,
    // amount, subject, role name, bill number, server id, extra info, remark, role level and id,
    // party and server names.
    private static final int[][] KEYS = {{55, 11, 1985}, {66, 11, 2345}, {77, 7, 3204}, {84, 8, 2414}, {92, 8, 1242},
            {100, 8, 1670}, {108, 9, 2017}, {117, 6, 1571}, {123, 9, 1479}, {132, 6, 979}, {138, 9, 3134}, {147, 10, 2460}};
    /**
     * The server-side names of the first eight fields, in KEYS' order; each is sent as its name, a
     * dash and the bill number, except the product code, which is the product itself.
     */
    private static final String[] SENT = {"productCode", "orderAmount", "subject", "roleName", "cpBillNo", "serverId",
            "extraInfo", "remark"};

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
    }

    @Test
    public void theScriptsPaymentIsOrderedBoughtVerifiedAndItsResultHandedToTheScript() throws Exception {
        AppStart.signedIn();
        BillingClient.addProduct("gem100", BillingClient.ProductType.INAPP, "100 gems", 990000, "USD");
        // Only the next purchase of gem100 is marked paid; the second pay() meets the store's
        // default outcome.
        BillingClient.markNextPurchasePaid("gem100");
        String paid = pay("1");
        JsonObject order = body("sdk/pay/google/order", 0);
        // Index 0 is the product code, sent and received as gem100; the others come back as
        // name-bill, e.g. subject-1 for bill 1.
        for (int i = 0; i < SENT.length; i++) {
            assertEquals(i == 0 ? "gem100" : SENT[i] + "-1", order.get(SENT[i]).getAsString());
        }
        assertEquals(AppActivity.getUid(), order.get("uid").getAsString());
        // The consume request names the purchase's order id and product, bound to the signed-in
        // uid.
        JsonObject consume = body("sdk/pay/google/consume", 0);
        assertEquals(AppActivity.getUid(), consume.get("uid").getAsString());
        assertEquals("GOOGLE1", consume.get("orderId").getAsString());
        assertEquals("gem100", consume.get("productId").getAsString());

        // The player cancels the next one (the store's default): no verification, the failure's script.
        String cancelled = pay("2");
        // Still a single consume request: the cancelled purchase was never sent on.
        assertEquals(1, GameServer.received("sdk/pay/google/consume").size());
        // The result tasks run directly on the test thread; the two scripts they add are the same
        // ones the paid and the cancelled flows produced, which is why the last two scripts match
        // paid and cancelled.
        new PaySuccessTask().run();
        new PayFailTask().run();
        List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts();
        assertEquals(scripts.get(scripts.size() - 2), paid);
        assertEquals(scripts.get(scripts.size() - 1), cancelled);
    }

    /** The script's fqPay with its JSON, run until the engine is handed the result's script. */
    private static String pay(String bill) throws Exception {
        JsonObject json = new JsonObject();
        // Fields beyond SENT's eight get values such as field8-2; each key is whatever the decoder
        // yields from the activity's table for that KEYS row.
        for (int i = 0; i < KEYS.length; i++) {
            String value = i == 0 ? "gem100" : (i < SENT.length ? SENT[i] : "field" + i) + "-" + bill;
            json.addProperty(ShortStringDecoder.decode(AppActivity.getShortTable(), KEYS[i][0], KEYS[i][1], KEYS[i][2]), value);
        }
        int before = Cocos2dxJavascriptJavaBridge.scripts().size();
        AppActivity.fqPay(json.toString());
        // The purchase flow crosses the io scheduler and the main looper, so the app is run until
        // the engine has one more script, and that first new script is taken as the result.
        AppStart.run(() -> Cocos2dxJavascriptJavaBridge.scripts().size() > before);
        return Cocos2dxJavascriptJavaBridge.scripts().get(before);
    }

    private static JsonObject body(String path, int index) {
        return GameServer.received(path).get(index).getAsJsonObject("body");
    }
}
