/*
 * Runs GaldeliaSdk against a local TrackingServer and checks what it receives: install data on
 * connect, early events, purchases, ad impressions for each network, throttling, opt-out, the
 * retry cache and the attribution lookup. Each test starts a fresh client and server in setUp,
 * then reads the server's record of each path as maps of the fields sent. idle() drains the main
 * looper once, and await() polls a condition while draining it for up to 15 seconds. find() picks
 * the newest request on a path with a given field value and otherwise fails, listing everything
 * that was sent.
 */
package galdelia;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ad.revenue.AdRevenuePurchase;
import app.events.EventCache;
import billing.StoreType;
import collectors.InstallReferrerCollector;
import start.AppStart;
import storage.PrefsStorage;
import tracking.TrackingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class GaldeliaSdkTest {
    /**
     * Sent in the Authorization header in Basic form, as the URL-safe Base64 of the key.
     */
    private static final String KEY = "game-key";
    private TrackingServer server;
    private Context context;
    /**
     * The SDK's install preferences, which hold the customer user id and the event cache switch.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TrackingServer.start();
        server.setAvailable(true);
        // Background work runs in place; onPostExecute and callbacks wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A fresh process: the client's singletons and static flags start over.
        AppStart.newTrackingClient();
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("galdeliaInstallPreferences", 0);
    }

    @Test
    public void connectSendsTheInstallDataAndTheLookupsAnswerFromIt() throws Exception {
        // Stored before getInstance, so the startup puts this referrer into the connect request
        // and into attribution.
        new PrefsStorage(context).put(InstallReferrerCollector.REFERRER_KEY, "utm_source=partner&utm_campaign=spring");
        prefs.edit().putString("customer_user_id", "u42").commit();
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.connectWithOptions("game://promo?level=3", "optin");
        idle();
        Map<String, String> connect = find("/v0/event", "customer_user_id", "u42");
        assertEquals("Basic " + Base64.getUrlEncoder().encodeToString(KEY.getBytes()), connect.get("Authorization"));
        assertEquals("utm_source=partner&utm_campaign=spring", connect.get("referrer"));
        // The "optin" option goes out as opt_in=true.
        assertEquals("true", connect.get("opt_in"));
        assertEquals("u42", sdk.getCustomerUserId());

        // Arrays hold the callback results because a lambda cannot assign the test's locals; await
        // then waits until both callbacks have run.
        Object[] deeplink = new Object[3];
        sdk.getDeeplink((referred, firstLaunch, params) -> {
            deeplink[0] = referred;
            deeplink[1] = firstLaunch;
            deeplink[2] = params;
        });
        Object[] attribution = new Object[1];
        sdk.getAttributionInfo(params -> attribution[0] = params);
        await(() -> deeplink[2] != null && attribution[0] != null);
        assertEquals(true, deeplink[0]);
        assertEquals(true, deeplink[1]);
        assertEquals("game://promo?level=3", ((Map<?, ?>) deeplink[2]).get("deferred_deeplink_url"));
        Map<?, ?> attributed = (Map<?, ?>) attribution[0];
        // Attribution is built from the referrer, with utm_source as ad_network and utm_campaign
        // as campaign_name, and it carries the deep link too.
        assertEquals("partner", attributed.get("ad_network"));
        assertEquals("spring", attributed.get("campaign_name"));
        assertEquals("game://promo?level=3", attributed.get("deferred_deeplink_url"));
    }

    @Test
    public void eventsCalledBeforeTheConnectAreSentAfterIt() {
        // connect is never called here, yet after one idle all four tracking calls have reached
        // the server.
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.trackEvent("tutorial_done");
        sdk.trackIntEvent("level_reached", 7);
        sdk.trackValueEvent("item_bought", "sword");
        sdk.updateConversionValue(5);
        idle();
        // An event tracked without a value carries no value field, while the int and string values
        // are sent as text.
        assertNull(find("/v0/event", "event", "tutorial_done").get("value"));
        assertEquals("7", find("/v0/event", "event", "level_reached").get("value"));
        assertEquals("sword", find("/v0/event", "event", "item_bought").get("value"));
        // substring(6) drops the "Basic " prefix and leaves the key's Base64.
        assertEquals(KEY, new String(Base64.getUrlDecoder().decode(
                find("/v0/conversion-values", "conversion_value", "5").get("Authorization").substring(6))));
    }

    @Test
    public void purchasesAreSentWithTheirStoreData() throws Exception {
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.trackPurchase("gem_pack", "USD", 2, 4.99);
        sdk.trackPurchaseData("vip", "EUR", 1, 9.99, "{\"order\":\"A 1\"}", "sig/1");
        // The currency "US$" is refused, so this purchase never reaches the server.
        sdk.trackPurchase("bad", "US$", 1, 1.0);
        sdk.trackAmazonPurchase("coins", "USD", 3, 0.99, "r-1", "amz-user", "{\"receipt\":1}");
        sdk.trackPurchaseObject(new AdRevenuePurchase(StoreType.AMAZON, "gold", "JPY", 1, 120, "r-2", "amz-user", "raw 2", ""));
        idle();
        Map<String, String> gems = find("/v0/purchase", "product_id", "gem_pack");
        assertEquals("USD/2/4.99", gems.get("currency") + "/" + gems.get("quantity") + "/" + gems.get("price"));
        Map<String, String> vip = find("/v0/purchase", "product_id", "vip");
        // Receipts and signatures go form-encoded, so "/" arrives as %2F and a space as +.
        assertEquals(URLEncoder.encode("{\"order\":\"A 1\"}", "UTF-8"), vip.get("receipt"));
        assertEquals("sig%2F1", vip.get("signature"));
        Map<String, String> coins = find("/v0/purchase", "product_id", "coins");
        assertEquals("r-1/amz-user/" + URLEncoder.encode("{\"receipt\":1}", "UTF-8"),
                coins.get("receipt_id") + "/" + coins.get("user_id") + "/" + coins.get("receipt"));
        // The purchase object goes the same way as the Amazon call, and its receipt "raw 2"
        // arrives as raw+2.
        assertEquals("raw+2", find("/v0/purchase", "product_id", "gold").get("receipt"));
        assertTrue(server.received("/v0/purchase").stream().noneMatch(p -> "bad".equals(p.get("product_id"))));
    }

    @Test
    public void adImpressionsGoToTheirNetworksEndpointWithTheRevenue() throws Exception {
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.trackAdMobImpression(new JSONObject("{\"value_micros\":250000,\"ad_unit_id\":\"a1\"}"));
        sdk.trackIronSourceImpression(new JSONObject("{\"revenue\":0.25,\"auction_id\":\"i1\"}"));
        sdk.trackHyperBidImpression(new JSONObject("{\"publisher_revenue\":0.25,\"adsource_id\":\"h1\"}"));
        sdk.trackAppLovinImpression(new JSONObject("{\"revenue\":0.25,\"ad_unit_id\":\"m1\"}"));
        sdk.trackTopOnImpression(new JSONObject("{\"publisher_revenue\":0.25,\"adsource_id\":\"t1\"}"));
        sdk.trackAdImpression("other", new JSONObject("{\"publisher_revenue\":0.25,\"id\":\"o1\"}"));
        idle();
        // Each row holds the endpoint suffix (null for the generic endpoint), the field prefix,
        // the id field and the id value; fields are nested as prefix[name].
        String[][] sent = {{"admob", "admob", "ad_unit_id", "a1"}, {"ironsource", "ironsource", "auction_id", "i1"},
                {"hyperbid", "hyperbid", "adsource_id", "h1"}, {"max", "max", "ad_unit_id", "m1"},
                {"topon", "topon", "adsource_id", "t1"}, {null, "other", "id", "o1"}};
        for (String[] s : sent) {
            String path = s[0] == null ? "/v0/ad_impression" : "/v0/ad_impressions/" + s[0];
            Map<String, String> impression = find(path, s[1] + "[" + s[2] + "]", s[3]);
            // Whether the revenue came as micros (250000) or as a decimal (0.25), both forms are
            // sent, since 250000 / 1000000 = 0.25; the path doubles as the failure message.
            assertEquals(path, "0.25", impression.get(s[1] + "[publisher_revenue_decimal]"));
            assertEquals(path, "250000", impression.get(s[1] + "[publisher_revenue_micro]"));
        }
        // AppLovin impressions go to the max endpoint and name applovin as the mediation.
        assertEquals("applovin", find("/v0/ad_impressions/max", "max[ad_unit_id]", "m1").get("ad_revenue_mediation"));
    }

    @Test
    public void aRepeatInsideTheThrottleWindowIsDropped() {
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.connect();
        idle();
        sdk.trackEvent("boss_beaten");
        // Two identical events back to back, of which only the first is sent.
        sdk.trackEvent("boss_beaten");
        idle();
        assertEquals(1, server.received("/v0/event").stream().filter(p -> "boss_beaten".equals(p.get("event"))).count());
    }

    @Test
    public void anOptedOutUserSendsNothing() {
        // The baseline is taken before the SDK starts, so the opted-out instance must add nothing,
        // not even for its connect.
        int events = server.received("/v0/event").size();
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.connectWithOptions(null, "optout");
        sdk.trackEvent("private_event");
        sdk.updateConversionValue(3);
        idle();
        assertEquals(events, server.received("/v0/event").size());
        assertTrue(server.received("/v0/conversion-values").stream().noneMatch(p -> "3".equals(p.get("conversion_value"))));
    }

    @Test
    public void aFailedSendIsKeptAndSentAgainWithItsOwnValues() {
        // Turns on the event cache before the SDK is created.
        prefs.edit().putBoolean("GALDELIA_EVENT_CACHE_ENABLED", true).commit();
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.connect();
        idle();
        server.setAvailable(false);
        sdk.trackPurchase("shield", "GBP", 1, 2.5);
        sdk.updateConversionValue(9);
        idle();
        // Only the purchase ends up in the cache; the conversion update is held apart from it.
        await(() -> cached() == 1);
        server.setAvailable(true);

        // Any later tracking call resends the cached purchase with retry_items=1 and its own
        // values, after which the cache empties.
        sdk.trackEvent("next_call");
        await(() -> server.received("/v0/purchase").stream().anyMatch(p -> "1".equals(p.get("retry_items"))));
        Map<String, String> resent = find("/v0/purchase", "retry_items", "1");
        assertEquals("shield/GBP/1/2.5", resent.get("product_id") + "/" + resent.get("currency") + "/"
                + resent.get("quantity") + "/" + resent.get("price"));
        await(() -> cached() == 0);

        // The failed conversion update waits for the next connect, and goes to its own endpoint.
        sdk.connect();
        idle();
        find("/v0/conversion-values", "conversion_value", "9");
        // String.valueOf lets requests without an event name be compared too; none of them may
        // carry the conversion update.
        assertTrue(server.received("/v0/event").stream().noneMatch(p -> String.valueOf(p.get("event")).contains("Conversion")));
    }

    @Test
    public void aStoredItemIsResentOnceWhileTrackingCallsFollowEachOther() throws Exception {
        prefs.edit().putBoolean("GALDELIA_EVENT_CACHE_ENABLED", true).commit();
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        sdk.connect();
        idle();
        server.setAvailable(false);
        sdk.trackAdImpression("admob", new JSONObject("{\"value_micros\":1000,\"ad_unit_id\":\"w1\"}"));
        sdk.trackAdImpression("admob", new JSONObject("{\"value_micros\":1000,\"ad_unit_id\":\"w2\"}"));
        idle();
        // Both failed impressions are cached.
        await(() -> cached() == 2);
        server.setAvailable(true);

        // Five calls in quick succession must resend each cached impression exactly once, not once
        // per call.
        for (int i = 0; i < 5; i++) {
            sdk.trackEvent("wave_" + i);
        }
        await(() -> cached() == 0);
        idle();
        for (String unit : new String[]{"w1", "w2"}) {
            assertEquals(unit, 1, server.received("/v0/ad_impressions/admob").stream().filter(p -> unit.equals(p.get("admob[ad_unit_id]"))).count());
        }
    }

    @Test
    public void theAttributionCallbackWaitsForANonEmptyAnswer() throws Exception {
        // A key with no history on the server, so its first attribution answer is empty.
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, "new-game-key");
        // isStartupReady is private, so it is reached by reflection.
        await(() -> ReflectionHelpers.<Boolean>callInstanceMethod(sdk, "isStartupReady"));
        // Connected, but the server knows nothing of this user yet: its first answer is {}.
        ((AtomicBoolean) ReflectionHelpers.getStaticField(GaldeliaSdk.class, "connected")).set(true);
        List<Map<String, String>> answers = new ArrayList<>();
        // The lookup runs on its own thread so the test can connect while the lookup is still
        // waiting; the pause gives it time to get the empty answer first.
        Thread lookup = new Thread(() -> sdk.getAttributionInfo(answers::add));
        lookup.start();
        Thread.sleep(300);
        sdk.connect();
        lookup.join();
        idle();
        // The empty first answer is not passed on: the callback runs once, with the answer that
        // came after the connect.
        assertEquals(1, answers.size());
        assertEquals("organic", answers.get(0).get("ad_network"));
    }

    @Test
    public void aLaterGetInstanceRunsNoSecondStartup() {
        new PrefsStorage(context).put(InstallReferrerCollector.REFERRER_KEY, "utm_source=partner");
        GaldeliaSdk sdk = GaldeliaSdk.getInstance(context, KEY);
        await(() -> ReflectionHelpers.<Boolean>callInstanceMethod(sdk, "isStartupReady"));
        // modules is private, and its size after startup must not grow with later getInstance
        // calls.
        int collectors = ((List<?>) ReflectionHelpers.getField(sdk, "modules")).size();
        GaldeliaSdk.getInstance(context, KEY);
        GaldeliaSdk.getInstance(context, KEY);
        await(() -> ReflectionHelpers.<Boolean>callInstanceMethod(sdk, "isStartupReady"));
        assertEquals(collectors, ((List<?>) ReflectionHelpers.getField(sdk, "modules")).size());
    }

    private int cached() {
        // Stays -1 until loadEvents calls back, which may happen later, so await waits for it.
        AtomicInteger count = new AtomicInteger(-1);
        new EventCache(context).loadEvents(events -> count.set(events.size()));
        await(() -> count.get() >= 0);
        return count.get();
    }

    private Map<String, String> find(String path, String key, String value) {
        List<Map<String, String>> sent = server.received(path);
        // Searches newest first, so a test sees the latest matching request.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (value.equals(sent.get(i).get(key))) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no request to " + path + " with " + key + "=" + value + " in " + sent);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) {
        // Each pass drains the main looper so posted callbacks run, then sleeps 20 ms; after 15
        // seconds the test fails.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
