/*
 * Drives the SDK's payment entry points against the servers and billing clients that setUp starts,
 * with a player already signed in: Google Play products and subscriptions, a web payment page,
 * Xiaomi billing and PayPal. Every callback the game gets is appended to the shared results list
 * as "ok …" or "fail …", so the tests check both the order and the number of outcomes. The pay
 * helper calls FqGame.pay and then waits in AppStart.run until the list holds the expected count.
 * Requests are read back per path from GameServer.received, and body picks one request's JSON body
 * by its arrival index.
 */
package com.talvemex.fqgamesdk.common;

import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.result.IResult;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import galdelia.GaldeliaSdk;
import gameserver.GameServer;
import gameserver.PayEndpoints;
import start.AppStart;
import tracking.TrackingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FqGamePayTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time; its order
     * is the order in which the game heard its outcomes.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Prefixes each outcome with "ok " or "fail " so a single list can record both kinds in order.
     */
    private final IResult<String> listener = new IResult<String>() {
        @Override
        public void onSuccess(String message) {
            results.add("ok " + message);
        }

        @Override
        public void onFail(String message) {
            results.add("fail " + message);
        }
    };
    /**
     * Set by setUp to an activity with a signed-in player; game.get() is the activity handed to
     * every payment call.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() throws Exception {
        // Started before signing in, so the sign-in below has servers to answer it.
        AppStart.servers();
        game = AppStart.signedIn();
    }

    @Test
    public void nothingIsOrderedForAnIncompletePaymentOrALoggedOutPlayerAndARefusedOrderFails() throws Exception {
        PaymentInfo incomplete = info("gem100", "b-1");
        // An empty amount makes the payment incomplete; the failure is already in results when pay
        // returns, before any looper runs.
        incomplete.setOrderAmount("");
        FqGame.pay(game.get(), incomplete, listener);
        assertEquals(Arrays.asList("fail " + text(R.string.fill_in_completely)), results);
        // The toast is posted to the main looper, so it must be idled before the latest toast can
        // be read.
        ShadowLooper.idleMainLooper();
        assertEquals(text(R.string.fill_in_completely), ShadowToast.getTextOfLatestToast());

        PaymentInfo stranger = info("gem100", "b-2");
        // A uid other than the signed-in player's still sends one order request, but the order is
        // refused and the second outcome is pay_fail.
        stranger.setUid("999999");
        // Waits for 2 outcomes because the incomplete payment above already counts as the first.
        pay(stranger, 2);
        assertEquals("fail " + text(R.string.pay_fail), results.get(1));
        assertEquals(1, GameServer.received("sdk/pay/google/order").size());

        // Once logged out, paying shows only a toast: the order count stays at 1.
        FqGame.logout();
        FqGame.pay(game.get(), info("gem100", "b-3"), listener);
        ShadowLooper.idleMainLooper();
        assertEquals(text(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GameServer.received("sdk/pay/google/order").size());
    }

    @Test
    public void theSignInAndAPaidPurchaseReachTheTrackingServer() throws Exception {
        // The price is given as 990000 micro-units and is expected to reach tracking as "0.99".
        BillingClient.addProduct("gem100", BillingClient.ProductType.INAPP, "100 gems", 990000, "USD");
        BillingClient.markNextPurchasePaid("gem100");
        pay(info("gem100", "b-1"), 1);
        // What this launch's tracking client sent (an earlier test's may still arrive).
        String session = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(GaldeliaSdk.class, "instance"), "sessionId");
        TrackingServer tracking = TrackingServer.start();
        Function<String, List<Map<String, String>>> sent = path -> tracking.received(path).stream()
                .filter(params -> session.equals(params.get("session_id"))).collect(Collectors.toList());
        // Waits for exactly one purchase and two events from this session; the first event carries
        // no "event" parameter, which is why the list below starts with null.
        AppStart.run(() -> sent.apply("/v0/purchase").size() == 1 && sent.apply("/v0/event").size() == 2);
        assertEquals(Arrays.asList(null, "login"), sent.apply("/v0/event").stream().map(event -> event.get("event"))
                .collect(Collectors.toList()));
        Map<String, String> purchase = sent.apply("/v0/purchase").get(0);
        assertEquals(Arrays.asList("gem100", "USD", "0.99"), Arrays.asList(purchase.get("product_id"),
                purchase.get("currency"), purchase.get("price")));
    }

    @Test
    public void aPurchaseThatTheServerDoesNotVerifyFails() throws Exception {
        BillingClient.addProduct("gem100", BillingClient.ProductType.INAPP, "100 gems", 990000, "USD");
        BillingClient.markNextPurchasePaid("gem100");
        KeyConfig.userId = "";  // the purchase names no account, as when the flow was handed none
        pay(info("gem100", "b-1"), 1);
        assertEquals(Arrays.asList("fail " + text(R.string.pay_fail)), results);
        // The consume request is still sent, carrying the empty uid, and the server's refusal
        // becomes pay_fail.
        assertEquals("", body("sdk/pay/google/consume", 0).get("uid").getAsString());
    }

    @Test
    public void aSubscriptionIsAcknowledgedReportedVerifiedAndThenActive() throws Exception {
        BillingClient.addProduct("vip", BillingClient.ProductType.SUBS, "VIP", 4990000, "EUR");
        // Listing vip as a subscription makes the server verify it through the subscribe path
        // instead of consume.
        PayEndpoints.subscriptions.add("vip");
        BillingClient.markNextPurchasePaid("vip");
        // The analytics event count is taken before paying, so the index of the first event the
        // purchase adds is known.
        int events = FqGame.mFirebaseAnalytics.events().size();
        pay(info("vip", "b-1"), 1);
        assertEquals(Arrays.asList("ok " + text(R.string.pay_success)), results);
        assertEquals("GOOGLE1", body("sdk/pay/google/subscribe", 0).get("orderId").getAsString());
        // A subscription is verified but never consumed.
        assertEquals(0, GameServer.received("sdk/pay/google/consume").size());
        assertTrue(FqGame.mFirebaseAnalytics.events().get(events).startsWith("purchase"));

        List<String> status = new ArrayList<>();
        IResult<Boolean> subscribed = new IResult<Boolean>() {
            @Override
            public void onSuccess(Boolean active) {
                status.add(String.valueOf(active));
            }

            @Override
            public void onFail(String message) {
                status.add(message);
            }
        };
        // Each check is awaited before the next one starts, so status holds the answers in call
        // order: vip active, vip_year not active, and then the expired token's failure.
        FqGame.getSubscribeType(game.get(), "vip", subscribed);
        AppStart.run(() -> status.size() == 1);
        FqGame.getSubscribeType(game.get(), "vip_year", subscribed);
        AppStart.run(() -> status.size() == 2);
        KeyConfig.loginToken = "expired";
        FqGame.getSubscribeType(game.get(), "vip", subscribed);
        AppStart.run(() -> status.size() == 3);
        // With the expired token, the check fails, and the message handed to onFail is recorded as
        // it stands.
        assertEquals(Arrays.asList("true", "false", "30011"), status);
    }

    @Test
    public void itemsAlreadyOwnedAreRecoveredAndVerifiedAgain() throws Exception {
        // Both products are subscriptions, and each is marked to be paid once.
        for (String vip : new String[]{"vip", "vip_plus"}) {
            BillingClient.addProduct(vip, BillingClient.ProductType.SUBS, vip, 4990000, "EUR");
            PayEndpoints.subscriptions.add(vip);
            BillingClient.markNextPurchasePaid(vip);
        }
        pay(info("vip", "b-1"), 1);
        pay(info("vip_plus", "b-2"), 2);
        // Buying vip again finds both items already owned and verifies each of them again, so this
        // single call brings the count from 2 to 4 outcomes, all successes.
        pay(info("vip", "b-3"), 4);
        assertEquals(4, results.stream().filter(("ok " + text(R.string.pay_success))::equals).count());
        List<String> verified = new ArrayList<>();
        GameServer.received("sdk/pay/google/subscribe").forEach(r -> verified.add(r.getAsJsonObject("body").get("orderId").getAsString()));
        // The two recovered purchases may be verified in either order, so only that tail of the
        // list is sorted before the comparison.
        verified.subList(2, 4).sort(null);
        assertEquals(Arrays.asList("GOOGLE1", "GOOGLE2", "GOOGLE1", "GOOGLE2"), verified);
    }

    @Test
    public void aPaymentPageTellsTheGameWhatTheServerSaysWhenThePlayerComesBack() throws Exception {
        // With webPay on, the order is answered with a payment page that opens outside the app,
        // and nothing is told to the game at once.
        PayEndpoints.webPay = true;
        // Waiting for 0 outcomes returns at once; the outcome only comes after the player returns.
        pay(info("gem100", "web-1"), 0);
        AppStart.run(() -> pages().size() == 1);
        Uri page = pages().get(0);
        // Marks as paid the server order whose id is the page's last path segment.
        PayEndpoints.payOnPage(page.getLastPathSegment());
        // Pausing and resuming stands for the player coming back; only then does the SDK ask
        // checkPayResult and tell the game.
        game.pause().resume();
        AppStart.run(() -> results.size() == 1);

        // This second page is never paid, so returning from it yields pay_fail, and the second
        // check names its bill number.
        pay(info("gem100", "web-2"), 1);
        AppStart.run(() -> pages().size() == 2);
        game.pause().resume();
        AppStart.run(() -> results.size() == 2);
        assertEquals(Arrays.asList("ok " + text(R.string.pay_success), "fail " + text(R.string.pay_fail)), results);
        assertEquals("web-2", body("sdk/pay/checkPayResult", 1).get("cpBillNo").getAsString());
    }

    @Test
    public void aXiaomiPurchaseIsConsumedAndVerifiedEvenWhenTheReportsDoNotKnowItsCurrency() throws Exception {
        // The currency code is one the reports do not know, and the purchase must still be
        // consumed and succeed.
        com.xiaomi.billingclient.api.BillingClient.addSku("gem_mi", "inapp", "gems", 990000, "GEMS");
        com.xiaomi.billingclient.api.BillingClient.markNextPurchasePaid("gem_mi");
        FqGame.miPay(game.get(), info("gem_mi", "b-1"), listener);
        AppStart.run(() -> results.size() == 1);
        assertEquals(Arrays.asList("ok " + text(R.string.pay_success)), results);
        JsonObject consume = body("sdk/pay/mi/consume", 0);
        assertEquals("MI1", consume.get("orderId").getAsString());
        // The consume request names the signed-in player's uid.
        assertEquals(AppActivity.getUid(), consume.get("uid").getAsString());
    }

    @Test
    public void aPayPalPaymentIsPaidOnlyByAnApprovedAccountAndCheckedBeforeTheGameHearsOfIt() throws Exception {
        // The first payment is made before the account is approved and fails; after approval, the
        // second succeeds.
        FqGame.payPalPay(game.get(), info("gem100", "p-1"), listener);
        AppStart.run(() -> results.size() == 1);
        PayEndpoints.payPalApproved.add(AppActivity.getUid());
        FqGame.payPalPay(game.get(), info("gem100", "p-2"), listener);
        AppStart.run(() -> results.size() == 2);
        assertEquals(Arrays.asList("fail " + text(R.string.pay_fail), "ok " + text(R.string.pay_success)), results);
        assertEquals("PAYPAL2", body("sdk/pay/paypal/pay", 1).get("orderId").getAsString());
        // Each PayPal pay request carries its own nonce.
        assertNotEquals(body("sdk/pay/paypal/pay", 0).get("nonce"), body("sdk/pay/paypal/pay", 1).get("nonce"));
        // Only the approved payment is checked, and it is checked before the game hears of
        // success.
        assertEquals(1, GameServer.received("sdk/pay/checkPayResult").size());
        assertEquals("p-2", body("sdk/pay/checkPayResult", 0).get("cpBillNo").getAsString());
    }

    /**
     * Builds a complete payment for the signed-in player with amount "0.99"; tests blank or change
     * single fields to make it fail.
     */
    private PaymentInfo info(String productCode, String bill) {
        PaymentInfo info = new PaymentInfo();
        info.setProductCode(productCode);
        info.setOrderAmount("0.99");
        info.setCpBillNo(bill);
        info.setUid(AppActivity.getUid());
        return info;
    }

    /** The game's Google Play payment, run until the game has heard of this many results. */
    private void pay(PaymentInfo info, int heard) throws InterruptedException {
        FqGame.pay(game.get(), info, listener);
        // Uses ">=" so that a count reached earlier, or 0, ends the wait at once.
        AppStart.run(() -> results.size() >= heard);
    }

    /** The game server's pages opened outside the app; the permission request may come before or after them. */
    private static List<Uri> pages() {
        // Only intents whose data starts with the game server's base URL count as pages; intents
        // with no data, such as the permission request, are dropped.
        String server = System.getProperty(GameServer.URL_PROPERTY);
        return AppStart.outside.stream().map(Intent::getData)
                .filter(page -> page != null && page.toString().startsWith(server)).collect(Collectors.toList());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The index follows the order in which the server received requests on that path.
     */
    private static JsonObject body(String path, int index) {
        return GameServer.received(path).get(index).getAsJsonObject("body");
    }
}
