/*
 * Buffers, throttles and posts app events, purchases, ad-revenue impressions and conversion values
 * to an HTTP tracking server from background AsyncTasks. Each public track method validates its
 * input, builds a dedup key and drops repeats through isThrottled. Before the first successful
 * connect it queues the call in pendingEvents; once connected it starts an EventTask. ConnectTask
 * posts the shared parameter set, sets the static connected flag on success, and then
 * replayPendingEvents re-runs every queued call through the same public methods. Request bodies
 * are built by fillParams from collector modules, session data, consent and a signature, and
 * failed fresh sends may be cached and later resent by loadRetryItems.
 */
package galdelia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.revenue.AdRevenueEvent;
import ad.revenue.AdRevenuePurchase;
import billing.StoreType;
import collectors.AttributionInfoCollector;
import collectors.DeviceInfoCollector;
import collectors.ReferrerInfoCollector;
import config.CurrencyCodes;
import config.Feature;
import config.FeatureGate;
import org.json.JSONArray;
import org.json.JSONObject;
import params.ParamsCollector;
import startup.StartupManager;
import startup.StartupUtils;
import storage.PrefsStorage;
import app.events.CachedEvent;
import app.events.EventCache;

import static ad.revenue.AdRevenueKeyBuilder.appendKeyWithInt;
import static ad.revenue.AdRevenueKeyBuilder.appendKeyWithValue;
import static ad.revenue.AdRevenueKeyBuilder.asKey;
import static ad.revenue.AdRevenueKeyBuilder.makeKey;
import static ad.revenue.AdRevenueKeyBuilder.makeNetworkKey;

/**
 * Process-wide tracking client. Events raised before the first successful connect are held in
 * pendingEvents and replayed after it. Repeats of the same key inside the throttle window are
 * dropped. Failed sends of new events can be persisted to an EventCache and resent on later
 * tracking calls.
 */
public class GaldeliaSdk {
    /**
     * Created by the first getInstance call with non-null arguments; later calls return it
     * unchanged, whatever apiKey they pass.
     */
    private static GaldeliaSdk instance;
    /**
     * Consent state changed by optIn and optOut; fillParams passes each map through its attach
     * method and keeps using the map that attach returns.
     */
    private final collectors.ConsentManager consent = new collectors.ConsentManager();
    /**
     * Collectors that fill each request map in list order; four are added at construction and
     * startup may append two more.
     */
    private final List<ParamsCollector> modules;
    /**
     * Held by the startup runnable while it releases the startup manager, and by ConnectTask while
     * it builds and posts the connect parameters, so the two never overlap.
     */
    private final Object startupLock;
    private boolean referrerSent;
    /**
     * Throttle window in ms for the connect key; at zero, isThrottled lets repeat connects through
     * and only a running connectTask drops them.
     */
    private long connectTimeout;
    /**
     * Throttle window in ms for every non-connect key, set to 1000 in the constructor.
     */
    private long eventTimeout;
    /**
     * Maps a dedup key to the epoch ms of its last accepted call; isThrottled reads and writes it,
     * and finished sends and replays clear entries.
     */
    private Map<String, Long> lastEventTimes;
    /**
     * Maps a dedup key to a queued AdRevenueEvent. Insertion order is kept so replay follows call
     * order, and each queue method locks the map so its check and put happen together.
     */
    private Map<String, Object> pendingEvents;
    /**
     * Non-null from connectWithOptions until ConnectTask.onPostExecute; track methods start a
     * connect only while it is null.
     */
    private AsyncTask connectTask;
    private Context appContext;
    private String apiKey;
    private String signatureKey;
    /**
     * Set by connectWithOptions and sent as deeplink_url, normalized by encodeUrl, in every later
     * parameter set.
     */
    private String deeplinkUrl;
    private Integer appSubversion;
    private StartupManager startupManager;
    /**
     * Written by DeeplinkTask when startup is not ready.
     */
    private DeeplinkCallback pendingCallback;
    /**
     * Last non-empty deeplink lookup answer, flattened to strings and handed to the deeplink
     * callback.
     */
    private Map<String, String> referrerParams;
    /**
     * Last non-empty attribution answer, restricted to nine named fields and handed to the
     * attribution callback.
     */
    private Map<String, String> attributionParams;
    /**
     * Random UUID per instance, sent as session_id and passed to makeNetworkKey when building
     * ad-impression keys.
     */
    private String sessionId;
    /**
     * Queried by isIlrdEnabled to gate the named ad-impression methods.
     */
    private FeatureGate featureFlags;
    // Ids of stored retry items that a send has taken; a failed send gives its id back.
    private final Set<Integer> retryItemsTaken = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Builds the default collectors from the given context, then keeps the application context;
     * the delegated constructor runs first, so appContext is still null inside it.
     */
    private GaldeliaSdk(Context context, String apiKey, String signatureKey, Integer appSubversion) {
        this(createModules(context), apiKey, signatureKey, appSubversion);
        appContext = context.getApplicationContext();
    }

    /**
     * Returns null for a null context or key. The order matters here: initStartup needs the
     * appContext that the constructor sets, so it runs only after construction.
     */
    public static GaldeliaSdk getInstance(Context context, String apiKey) {
        if (context == null || apiKey == null) {
            return null;
        }
        if (instance == null) {
            instance = new GaldeliaSdk(context, apiKey, null, null);
            // Runs once per instance: each startup appends its collectors to modules.
            instance.initStartup();
        }
        return instance;
    }

    /**
     * Fresh map filled by fillParams for each request.
     */
    private Map<String, String> createParams() {
        return fillParams(new HashMap<String, String>());
    }

    /**
     * Fills the map in a fixed order: collectors, session, subversion, deeplink, customer id,
     * retry flag, consent, then signature and sandbox. The signature covers everything added
     * before it, so the sandbox flag is outside it. Any exception stops filling, and the partly
     * filled map is returned.
     */
    private Map<String, String> fillParams(Map<String, String> params) {

        try {
            addModuleParams(params);
            addSessionParams(params);
            addSubversion(params);
            addDeeplinkUrl(params);
            addCustomerUserId(params);
            addRetryEnabled(params);
            // attach may return a different map, so the later steps and the caller work on its
            // result.
            params = consent.attach(params);
            addSignature(params);
            addSandbox(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * False until a StartupManager exists; after that it reflects the manager's ready flag.
     */
    private boolean isStartupReady() {
        StartupManager manager = startupManager;
        if (manager == null) {
            return false;
        }
        return manager.isReady().get();
    }

    /**
     * Static, so the deeplink callback fires at most once per process, even across instances;
     * handleDeeplinkResponse sets it.
     */
    private static final AtomicBoolean attributionSent = new AtomicBoolean(false);
    /**
     * Static connection state. A successful connect sets it true and a failed one sets it false;
     * every track method uses it to choose between queueing and sending.
     */
    private static final AtomicBoolean connected = new AtomicBoolean(false);
    private static final AtomicBoolean started = new AtomicBoolean(false);
    private boolean sandbox;
    public static String version = "";

    private static final String TAG = "GaldeliaSDK";

    /**
     * Preferences file and keys recording whether a connect carried a referrer, and whether a
     * deeplink lookup has run yet.
     */
    private static final String PREF_NAME = "galdeliaInstallPreferences";
    private static final String PREF_REFERRER_SENT_KEY = "galdeliaInstallReferrerSent";
    private static final String PREF_FIRST_LAUNCH_KEY = "galdeliaFirstLaunchKey";

    /**
     * Throttle key for connect; isThrottled gives it connectTimeout instead of eventTimeout.
     */
    private final static String connectEvent = "connect";

    /**
     * Type tags stored on queued events; retryRequest and replayPendingEvents use them to choose
     * which call to rebuild.
     */
    private final static String eventTypeName = "eventName";
    private final static String eventTypeNameValue = "eventNameValue";
    private final static String eventTypeNameIntValue = "eventNameIntValue";
    private final static String eventTypeTransaction = "eventNameTransaction";
    private final static String eventTypeTransactionData = "eventNameTransactionData";
    private final static String eventTypeTransactionAmazon = "eventNameTransactionAmazon";
    private final static String eventTypeGetDeeplink = "eventGetDeeplink";
    private final static String eventTypeGetAttributionInfo = "eventGetAttributionInfo";
    private final static String eventTypeRequestConversionUpdate = "requestConversionUpdate";

    /**
     * Impression type tags, one for each recognized mediation network string plus a generic one
     * for any other name.
     */
    private final static String eventTypeAdImpression = "eventAdImpressionData";
    private final static String eventTypeAdImpressionAppLovin = "eventAdImpressionDataAppLovin";
    private final static String eventTypeAdImpressionIronSource = "eventAdImpressionDataIronSource";
    private final static String eventTypeAdImpressionHyperBid = "eventAdImpressionDataHyperBid";
    private final static String eventTypeAdImpressionAdMob = "eventAdImpressionDataAdMob";
    private final static String eventTypeAdImpressionTopOn = "eventAdImpressionDataTopOn";
    private final static String eventTypeAdImpressionCAS = "eventAdImpressionDataCAS";
    private final static String eventTypeAdImpressionTradPlus = "eventAdImpressionDataTradPlus";

    // The tracking server; the system property galdelia.url points the client at another one.
    private final static String trackUrl = System.getProperty("galdelia.url", "https://track.galdelia.com");
    /**
     * The connect and plain-event endpoints share one path.
     */
    private final static String connectUrl = trackUrl + "/v0/event";
    private final static String eventUrl = trackUrl + "/v0/event";
    private final static String userUrl = trackUrl + "/v0/user";
    private final static String purchaseUrl = trackUrl + "/v0/purchase";

    /**
     * Impression endpoints; EventTask picks one from the mediation string and falls back to the
     * generic path.
     */
    private final static String eventImpressionUrl = trackUrl + "/v0/ad_impression";
    private final static String impressionUrlAppLovin = trackUrl + "/v0/ad_impressions/max";
    private final static String impressionUrlIronSource = trackUrl + "/v0/ad_impressions/ironsource";
    private final static String impressionUrlHyperBid = trackUrl + "/v0/ad_impressions/hyperbid";
    private final static String impressionUrlAdMob = trackUrl + "/v0/ad_impressions/admob";
    private final static String impressionUrlTopOn = trackUrl + "/v0/ad_impressions/topon";
    private final static String impressionUrlCAS = trackUrl + "/v0/ad_impressions/cas";
    private final static String impressionUrlTradPlus = trackUrl + "/v0/ad_impressions/tradplus";

    /**
     * Parameter reporting whether the local event cache is enabled.
     */
    private final static String retryEnabledKey = "retry_enabled";
    private static Store store;


    /**
     * Default collectors, in the order in which they fill request maps.
     */
    private static List<ParamsCollector> createModules(Context context) {
        // The startup's listener adds collectors while sends may be reading the list.
        List<ParamsCollector> modules = new CopyOnWriteArrayList<>();
        modules.add(new collectors.AppInfoCollector(context));
        modules.add(new collectors.InstallReferrerCollector(new PrefsStorage(context)));
        modules.add(new collectors.AdIdCollector(context));
        modules.add(new DeviceInfoCollector(context));
        return modules;
    }

    /**
     * Each collector writes its keys into the same map, in list order. Iteration sees a snapshot,
     * so a collector appended during the loop takes effect from the next request.
     */
    private void addModuleParams(Map<String, String> params) {
        for (ParamsCollector module : modules) {
            module.collect(params);
        }
    }

    /**
     * Sets the throttle windows (0 ms for connect, 1000 ms for events), empty synchronized maps
     * and a new session id, and records the start time in StartupUtils.
     */
    private GaldeliaSdk(List<ParamsCollector> modules, String apiKey, String signatureKey, Integer appSubversion) {
        connectTimeout = 0;
        eventTimeout = 1000;
        lastEventTimes = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
        pendingEvents = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
        connectTask = null;
        deeplinkUrl = null;
        referrerSent = false;
        referrerParams = new HashMap<>();
        attributionParams = new HashMap<>();
        sandbox = false;

        this.apiKey = apiKey;
        this.signatureKey = signatureKey;
        this.appSubversion = appSubversion;
        this.startupLock = new Object();
        this.sessionId = UUID.randomUUID().toString();
        this.featureFlags = new FeatureGate();
        this.modules = modules;
        StartupUtils.startTime = new Date().getTime();
    }

    /**
     * Reads cached failed sends asynchronously and passes them to sendRetryItems; nothing happens
     * while the cache is disabled. Track methods call this only on their connected path.
     */
    private void loadRetryItems() {
        EventCache queue = new EventCache(appContext);
        if (queue.isCacheEnabled()) {
            queue.loadEvents(this::sendRetryItems);
        }
    }

    /**
     * Starts one EventTask per cached item not yet taken. retryItemsTaken.add returns false for an
     * id that is in flight or was already delivered, so overlapping loads do not send twice. Each
     * item also carries retry_items, the size of the loaded batch, for example 3 for three cached
     * events.
     */
    private void sendRetryItems(List<CachedEvent> items) {
        if (items.isEmpty()) {
            return;
        }
        for (CachedEvent item : items) {
            if (!retryItemsTaken.add(item.getId())) {
                continue;
            }
            item.getParams().put("retry_items", Integer.toString(items.size()));
            new EventTask(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Shared path for the two lookups. The lookup type itself is the throttle key; before the
     * first connect the callback is queued, otherwise the request starts at once.
     */
    private void requestWithCallback(String eventType, LookupCallback callback) {
        if (isThrottled(eventType)) return;

        if (!connected.get()) {
            queueCallback(eventType, callback);
            if (connectTask == null) connect();
        } else {
            executeRequest(eventType, callback);
        }
    }

    /**
     * Dispatches by type string. The callback is cast to match the type, and any other type
     * throws.
     */
    private void executeRequest(String eventType, LookupCallback callback) {
        switch (eventType) {
            case "eventGetDeeplink":
                new DeeplinkTask((DeeplinkCallback) callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "eventGetAttributionInfo":
                new AttributionInfoTask((AttributionCallback) callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
                throw new IllegalStateException("Unexpected event name in executing request with callback: " + eventType);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ConnectTask extends AsyncTask<Void, Void, Boolean> {

        private Map<String, String> params;

        @Override
        protected Boolean doInBackground(Void... args) {
            Log.d(TAG, "Starting connect task");
            boolean returnVal = false;
            try {
                // Basic auth with the API key base64-encoded in URL-safe form on one line;
                // EventTask and ConversionTask build the same header.
                String base64Auth = "Basic " + Base64.encodeToString(apiKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                Map<String, String> authHeader = new HashMap<>();
                authHeader.put("Authorization", base64Auth);
                Log.d(TAG, "Ready to connect - lock available? " + isStartupReady());
                // Blocks while the startup runnable holds the lock inside release(), so the
                // connect params are not built in the middle of it.
                synchronized (startupLock) {
                    Log.d(TAG, "Acquired startup lock, sending connect.");
                    params = createParams();
                    returnVal = new TrackingHttpClient().post(connectUrl, params, authHeader);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnVal;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success && params != null && params.containsKey("referrer")) {
                SharedPreferences pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                boolean referrerSent = pref.getBoolean(PREF_REFERRER_SENT_KEY, false);
                if (!referrerSent) {
                    Log.d(TAG, "Confirmed referral sent");
                    pref.edit().putBoolean(PREF_REFERRER_SENT_KEY, true).apply();
                }
            }

            synchronized (connected) {
                connected.set(success);
            }
            connectTask = null;
            if (success) {
                replayPendingEvents();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class EventTask extends AsyncTask<Void, Void, Boolean> {
        private String url;
        private Map<String, String> params;

        private String eventType;
        private String eventKey;
        private String eventName;
        private String eventValue;
        private int intValue;

        private String productId;
        private String currency;
        private int quantity;
        private double price;

        private String receipt;
        private String signature;
        private String receiptId;
        private String userId;

        private JSONObject adData;
        private String mediationNetwork;

        private CachedEvent retryItem;

        /**
         * Adds the event, value, purchase and ad-revenue fields, posts with basic auth, then
         * updates the retry cache from the two-flag response. Any exception returns false.
         */
        protected Boolean doInBackground(Void... args) {
            try {
                // Purchase and impression tasks have no name and send an empty event string.
                String event = eventName == null ? "" : eventName;
                Map<String, String> data = this.params != null ? this.params : createParams();

                if (this.params == null) {
                    data.put("event", event);
                }

                // An intValue of 0 means no value, so trackIntEvent(name, 0) sends no value field.
                // A string value, when present, is written last and wins.
                if (this.eventValue == null && this.intValue != 0) {
                    data.put("value", Integer.toString(this.intValue));
                }

                if (this.eventValue != null) {
                    data.put("value", this.eventValue);
                }

                // A retry item's stored params already hold its purchase fields.
                if (url.equals(purchaseUrl) && this.params == null) {
                    data.put("currency", currency);
                    data.put("product_id", productId);
                    data.put("quantity", String.valueOf(quantity));
                    data.put("price", String.valueOf(price));
                    if (this.signature != null) {
                        data.put("signature", this.signature);
                    }
                    if (this.receipt != null) {
                        data.put("receipt", this.receipt);
                    }
                    if (this.receiptId != null) {
                        data.put("receipt_id", this.receiptId);
                    }
                    if (this.userId != null) {
                        data.put("user_id", this.userId);
                    }

                }

                // Impression tasks only. The network string chooses both the bracket prefix for
                // the copied fields and the name of the revenue field in the JSON. A name outside
                // the switch uses itself as the prefix and reads publisher_revenue.
                if (!TextUtils.isEmpty(this.mediationNetwork) && adData != null) {
                    String revenueKey;
                    String ad_revenue_mediation;

                    switch (this.mediationNetwork) {
                        case "admob":
                            ad_revenue_mediation = "admob";
                            revenueKey = "value_micros";
                            break;
                        case "ironsource":
                            ad_revenue_mediation = "ironsource";
                            revenueKey = "revenue";
                            break;
                        case "hyperbid":
                            ad_revenue_mediation = "hyperbid";
                            revenueKey = "publisher_revenue";
                            break;
                        case "topon":
                            ad_revenue_mediation = "topon";
                            revenueKey = "publisher_revenue";
                            break;
                        case "applovin":
                            ad_revenue_mediation = "max";
                            revenueKey = "revenue";
                            break;
                        case "cas":
                            ad_revenue_mediation = "cas";
                            revenueKey = "revenue";
                            break;
                        case "tradplus":
                            ad_revenue_mediation = "tradplus";
                            revenueKey = "revenue";
                            break;
                        default:
                            ad_revenue_mediation = this.mediationNetwork;
                            revenueKey = "publisher_revenue";
                            break;
                    }

                    // The raw network string is sent here, while the bracketed keys below use the
                    // mapped prefix; for example, applovin sends ad_revenue_mediation=applovin
                    // together with max[...] keys.
                    data.put("ad_revenue_mediation", this.mediationNetwork);

                    try {
                        Double revenueNumber;
                        Double revenueNumberMicro;
                        // The "admob" value is read in micros and divided by 1,000,000; the others
                        // are read in units and multiplied. For example, a revenue of 1.5 gives
                        // 1.5 and 1500000.0.
                        if (! "admob".equals(this.mediationNetwork)) {
                            revenueNumber = adData.getDouble(revenueKey);
                            revenueNumberMicro = revenueNumber*1000000.0;
                        } else {
                            revenueNumberMicro = adData.getDouble(revenueKey);
                            revenueNumber = revenueNumberMicro / 1000000.0;
                        }


                        // The English locale fixes the decimal point, and the pattern has no
                        // grouping and a long optional fraction. So 1.5 formats as 1.5 and
                        // 1500000.0 as 1500000, with no exponent.
                        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
                        df.applyPattern("################################################.###########################################");

                        String stringVal = df.format(revenueNumber);
                        if (stringVal != null) {
                            data.put(ad_revenue_mediation + "[publisher_revenue_decimal]", stringVal);
                        }

                        stringVal = df.format(revenueNumberMicro);
                        if (stringVal != null) {
                            data.put(ad_revenue_mediation + "[publisher_revenue_micro]", stringVal);
                        }

                    } catch (Exception e) {
                        // A missing or non-numeric revenue field only skips the two derived
                        // values; the raw fields are still copied below.
                        e.printStackTrace();
                    }


                    // Copies every impression field as a string under prefix[key], after the
                    // derived values, so a field with the same bracketed name replaces them.
                    for (Iterator<String> keys = adData.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        data.put(ad_revenue_mediation + "[" + key + "]", adData.getString(key));
                    }

                }

                String base64Auth = "Basic " + Base64.encodeToString(apiKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                Map<String, String> authHeader = new HashMap<>();
                authHeader.put("Authorization", base64Auth);


                // first is read as delivered; second decides whether a failed fresh send is kept
                // for retry.
                Pair<Boolean, Boolean> response = new TrackingHttpClient().send(url, data, authHeader);

                EventCache queue = new EventCache(appContext);
                // A delivered retry item is deleted from the cache. A failed fresh send that the
                // response marks retryable is stored with its final body, including this attempt's
                // session, sent_at and signature fields.
                if (response.first && queue.isCacheEnabled() && retryItem != null) {
                    queue.deleteEvent(retryItem);
                } else if (!response.first && response.second && queue.isCacheEnabled() && retryItem == null) {
                    CachedEvent item = new CachedEvent();
                    item.setTime(new Date());
                    item.setUrl(url);
                    item.setParams(data);
                    saveRetryItem(item);
                }
                // Frees a failed retry item's id so a later loadRetryItems can send it again;
                // delivered ids stay taken.
                if (!response.first && retryItem != null) {
                    retryItemsTaken.remove(retryItem.getId());
                }

                return response.first;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * Looks up cached events with the same params and saves only when none match, so an
         * identical body is not stored twice.
         */
        void saveRetryItem(CachedEvent item) {
            final EventCache queue = new EventCache(appContext);
            queue.loadEventsMatching(item.getParams(), (List<CachedEvent> itms) -> saveRetryItemIfNew(queue, item, itms));
        }

        /**
         * Saves the item when the cache holds no event with the same params.
         */
        private static void saveRetryItemIfNew(EventCache queue, CachedEvent item, List<CachedEvent> itms) {
            if (itms.isEmpty()) {
                queue.saveEvent(item);
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // A retry item is never put back into pendingEvents, even on failure, because it
            // already lives in the EventCache. A fresh event that failed is re-queued in memory
            // for the next connect.
            if (success || retryItem != null) {
                // Clears the queue and throttle entries so the same event can be sent again
                // straight away.
                removePendingEvent(eventKey);
                clearEventTime(eventKey);
            } else {
                // retryRequest rebuilds only its five listed types; impressions and any type
                // outside that switch are not queued again.
                retryRequest(this);
            }
        }

        /**
         * Each constructor sets the url, the type tag and the same dedup key that its public
         * method built, so onPostExecute clears exactly the entries that method created.
         */
        private EventTask(String eventName) {
            this.intValue = 0;
            this.url = eventUrl;
            this.eventType = eventTypeName;
            this.eventKey = asKey(eventName);
            this.eventName = eventName;
        }

        private EventTask(String eventName, String eventValue) {
            this.intValue = 0;
            this.url = eventUrl;
            this.eventType = eventTypeNameValue;
            this.eventKey = appendKeyWithValue(eventName, eventValue);
            this.eventName = eventName;
            this.eventValue = eventValue;
        }

        private EventTask(String eventName, int eventValue) {
            this.intValue = 0;
            this.url = eventUrl;
            this.eventType = eventTypeNameIntValue;
            this.eventKey = appendKeyWithInt(eventName, eventValue);
            this.eventName = eventName;
            this.intValue = eventValue;
        }

        private EventTask(String productId, String currency, int quantity, double price) {
            this.intValue = 0;
            this.url = purchaseUrl;
            this.eventType = eventTypeTransaction;
            this.eventKey = makeKey(productId, currency, quantity, price);
            this.productId = productId;
            this.currency = currency;
            this.quantity = quantity;
            this.price = price;
        }

        private EventTask(String productId, String currency, int quantity, double price, String receipt, String signature) {
            this.intValue = 0;
            this.url = purchaseUrl;
            this.eventType = eventTypeTransactionData;
            this.eventKey = makeKey(productId, currency, quantity, price, receipt, signature);
            this.productId = productId;
            this.currency = currency;
            this.quantity = quantity;
            this.price = price;
            this.receipt = receipt;
            this.signature = signature;
        }

        /**
         * The type comes from the purchase object, and makeKey(purchase) matches the key
         * trackAmazonPurchase throttled on.
         */
        private EventTask(AdRevenuePurchase purchase) {
            this.intValue = 0;
            this.url = purchaseUrl;
            this.eventType = purchase.getEventType();
            this.eventKey = makeKey(purchase);
            this.productId = purchase.getProductId();
            this.currency = purchase.getCurrency();
            this.quantity = purchase.getQuantity();
            this.price = purchase.getPrice();
            this.receiptId = purchase.getReceiptId();
            this.userId = purchase.getUserId();
            this.receipt = purchase.getReceipt();
        }

        /**
         * Starts with the generic impression type and endpoint; a recognized network string swaps
         * in its own pair. The key comes from makeNetworkKey together with the session id.
         */
        private EventTask(String mediationNetwork, JSONObject impressionData) {
            this.intValue = 0;
            this.eventType = eventTypeAdImpression;
            this.url = eventImpressionUrl;

            switch (mediationNetwork) {
                case "admob":
                    this.eventType = eventTypeAdImpressionAdMob;
                    this.url = impressionUrlAdMob;
                    break;
                case "ironsource":
                    this.eventType = eventTypeAdImpressionIronSource;
                    this.url = impressionUrlIronSource;
                    break;
                case "hyperbid":
                    this.eventType = eventTypeAdImpressionHyperBid;
                    this.url = impressionUrlHyperBid;
                    break;
                case "topon":
                    this.eventType = eventTypeAdImpressionTopOn;
                    this.url = impressionUrlTopOn;
                    break;
                case "applovin":
                    this.eventType = eventTypeAdImpressionAppLovin;
                    this.url = impressionUrlAppLovin;
                    break;
                case "cas":
                    this.eventType = eventTypeAdImpressionCAS;
                    this.url = impressionUrlCAS;
                    break;
                case "tradplus":
                    this.eventType = eventTypeAdImpressionTradPlus;
                    this.url = impressionUrlTradPlus;
                    break;
            }

            this.mediationNetwork = mediationNetwork;
            this.eventKey = makeNetworkKey(mediationNetwork, impressionData, sessionId);
            this.adData = impressionData;
        }

        /**
         * Retry task: the body and url come from the cache and the key is built from the cache id.
         * No eventType is set, and onPostExecute never re-queues a retry task.
         */
        private EventTask(CachedEvent item) {
            this.intValue = 0;
            this.params = item.getParams();
            this.url = item.getUrl();
            this.retryItem = item;
            this.eventKey = asKey(Integer.toString(item.getId()));
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ConversionTask extends AsyncTask<Void, Void, Boolean> {

        private Map<String, String> params;
        private Integer conversionValue;
        private String eventKey;

        protected Boolean doInBackground(Void... args) {
            Log.d(TAG, "Starting conversion task");
            boolean returnVal = false;
            try {
                String base64Auth = "Basic " + Base64.encodeToString(apiKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                Map<String, String> authHeader = new HashMap<>();
                authHeader.put("Authorization", base64Auth);

                Map<String, String> data = new HashMap<>();
                // The value is added before fillParams, so the signature covers it.
                data.put("conversion_value", conversionValue.toString());

                params = fillParams(data);

                // String.replace swaps every occurrence of event; with the default base URL this
                // yields /v0/conversion-values.
                returnVal = new TrackingHttpClient().post(eventUrl.replace("event", "conversion-values"), params, authHeader);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnVal;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                removePendingEvent(eventKey);
            } else {
                queueConversionUpdate(conversionValue);
            }
        }

        private ConversionTask(Integer conversionValue) {
            this.conversionValue = conversionValue;
            this.eventKey = appendKeyWithInt("requestConversionUpdate", conversionValue);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DeeplinkTask extends AsyncTask<DeeplinkCallback, Void, String> {

        private final DeeplinkCallback callback;

        public DeeplinkTask(DeeplinkCallback callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(DeeplinkCallback... callbacks) {
            SharedPreferences pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            boolean isFirstTimeLaunch = pref.getBoolean(PREF_FIRST_LAUNCH_KEY, true);
            String results = null;
            if (isStartupReady()) {
                if (isFirstTimeLaunch) {
                    pref.edit().putBoolean(PREF_FIRST_LAUNCH_KEY, false).commit();
                }
                Map<String, String> data = createParams();
                data.put("api_key", apiKey);
                results = new TrackingHttpClient().fetch(userUrl, data);
                if (results != null) {
                    handleDeeplinkResponse(callback, results, isFirstTimeLaunch);
                }
            } else {
                // The wait path fetches after 5 s whether or not startup became ready meanwhile;
                // an interrupt skips the fetch and returns null.
                pendingCallback = callback;
                try {
                    Thread.sleep(5000);
                    if (isFirstTimeLaunch) {
                        pref.edit().putBoolean(PREF_FIRST_LAUNCH_KEY, false).commit();
                    }
                    Map<String, String> data = createParams();
                    data.put("api_key", apiKey);
                    results = new TrackingHttpClient().fetch(userUrl, data);
                    if (results != null) {
                        handleDeeplinkResponse(callback, results, isFirstTimeLaunch);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return results;
        }

        @Override
        protected void onPostExecute(String results) {
            // An empty or non-JSON answer puts the callback back in the queue for the next
            // successful connect.
            handleResponse(results, "eventGetDeeplink", this.callback);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class AttributionInfoTask extends AsyncTask<AttributionCallback, Void, String> {

        private final AttributionCallback callback;

        public AttributionInfoTask(AttributionCallback callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(AttributionCallback... callbacks) {
            String results = null;
            try {
                int attempts = 0;
                // Whitespace is stripped before comparing, so "{ }" also counts as empty.
                while (attempts < 5 && (results == null || results.replaceAll("[\\s]+", "").equals("{}"))) {
                    attempts++;
                    Log.d(TAG, "Attempting to retrieve getAttributionInfo, attempt " + attempts + " of 5");
                    // When startup is not ready, the attempt fetches nothing and only sleeps.
                    if (isStartupReady()) {
                        Map<String, String> data = createParams();
                        data.put("api_key", apiKey);
                        results = new TrackingHttpClient().fetch(userUrl, data);
                        if (isNonEmptyJson(results)) {
                            handleAttributionResponse(callback, results);
                        }
                    }
                    if (results == null || results.replaceAll("[\\s]+", "").equals("{}")) {
                        // Exponential back-off with jitter, capped at 10 seconds
                        long backOff = (long) ((1000L * Math.pow(2, attempts - 1)) * (0.5 + Math.random()));
                        // Attempt 1 sleeps 500 to 1500 ms and attempt 3 sleeps 2000 to 6000 ms.
                        // Attempt 5 would reach 8000 to 24000 ms but is capped at 10000, and this
                        // sleep also follows the last failed attempt.
                        Thread.sleep(Math.min(backOff, 10000));
                    }
                }
            } catch (InterruptedException e) {
                // Interruption abandons polling and returns null, which queues the callback again.
                e.printStackTrace();
                return null;
            }
            return results;
        }

        @Override
        protected void onPostExecute(String results) {
            handleResponse(results, "eventGetAttributionInfo", this.callback);
        }
    }

    public static Store getStore() {
        return store;
    }

    /**
     * Each queue method returns false when the key is already queued, so each key holds one entry.
     * Locking pendingEvents keeps the check and put together against a concurrent replay.
     */
    private boolean queuePurchase(AdRevenuePurchase purchase) {
        synchronized (pendingEvents) {
            String eventKey = makeKey(purchase);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(purchase);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    private boolean queueEvent(String eventName) {
        synchronized (pendingEvents) {
            String eventKey = asKey(eventName);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(eventName);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    private boolean queueIntEvent(String eventName, int eventValue) {
        synchronized (pendingEvents) {
            String eventKey = appendKeyWithInt(eventName, eventValue);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(eventName, eventValue);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    private boolean queueValueEvent(String eventName, String eventValue) {
        synchronized (pendingEvents) {
            String eventKey = appendKeyWithValue(eventName, eventValue);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(eventName, eventValue);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    private boolean queueTransaction(String productId, String currency, int quantity, double price) {
        synchronized (pendingEvents) {
            String eventKey = makeKey(productId, currency, quantity, price);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(productId, currency, quantity, price);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    private boolean queueTransactionData(String productId, String currency, int quantity, double price, String purchaseData, String signature) {
        synchronized (pendingEvents) {
            String eventKey = makeKey(productId, currency, quantity, price, purchaseData, signature);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(productId, currency, quantity, price, purchaseData, signature);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    /**
     * Lookups are keyed by their type string alone, so only one callback per lookup type can wait
     * and a second one is dropped.
     */
    private boolean queueCallback(String eventKey, LookupCallback callback) {
        synchronized (pendingEvents) {
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(eventKey, callback);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    /**
     * Queued under the same key that ConversionTask removes on success.
     */
    private boolean queueConversionUpdate(int conversionValue) {
        synchronized (pendingEvents) {
            String eventKey = appendKeyWithInt("requestConversionUpdate", conversionValue);
            if (pendingEvents.containsKey(eventKey)) {
                return false;
            }
            AdRevenueEvent event = new AdRevenueEvent(eventKey, "requestConversionUpdate", conversionValue);
            pendingEvents.put(eventKey, event);
            return true;
        }
    }

    /**
     * Gate for the named impression methods; trackAdImpression itself is not gated.
     */
    private boolean isIlrdEnabled() {
        if (!featureFlags.isEnabled(Feature.ILRD)) {
            Log.d(TAG, "Received ILRD data, but ILRD feature is not enabled");
            return false;
        }
        return true;
    }

    /**
     * Puts a failed fresh event back in the queue for replay after the next successful connect.
     * Only the five plain-event and transaction types are rebuilt; anything else returns false and
     * is not queued. The purchase data and signature are passed as stored, already URL-encoded,
     * which matches what replay decodes.
     */
    private boolean retryRequest(EventTask task) {
        switch (task.eventType) {
            case eventTypeName:
                return queueEvent(task.eventName);
            case eventTypeNameIntValue:
                return queueIntEvent(task.eventName, task.intValue);
            case eventTypeNameValue:
                return queueValueEvent(task.eventName, task.eventValue);
            case eventTypeTransaction:
                return queueTransaction(task.productId, task.currency, task.quantity, task.price);
            case eventTypeTransactionData:
                return queueTransactionData(task.productId, task.currency, task.quantity, task.price, task.receipt, task.signature);
        }
        return false;
    }

    /**
     * Overwrites any earlier time for the key with the current epoch ms.
     */
    private boolean markEventTime(String eventKey) {
        long timestamp = new Date().getTime();
        lastEventTimes.put(eventKey, timestamp);
        return true;
    }

    private boolean clearEventTime(String eventKey) {
        if (!lastEventTimes.containsKey(eventKey)) {
            return false;
        }
        lastEventTimes.remove(eventKey);
        return true;
    }

    private boolean removePendingEvent(String eventKey) {
        if (!pendingEvents.containsKey(eventKey)) {
            return false;
        }
        pendingEvents.remove(eventKey);
        return true;
    }

    private boolean hasPendingEvent(String eventKey) {
        return pendingEvents.containsKey(eventKey);
    }

    // Reports a repeat of the same key within its timeout window; otherwise records or resets its timestamp
    private boolean isThrottled(String eventKey) {
        // Example with the 1000 ms window: a first call at t=0 marks; a call at t=400 is
        // throttled; a call at t=1500 clears the entry and passes without marking, so a call at
        // t=1600 marks afresh and also passes.
        if (lastEventTimes.containsKey(eventKey)) {
            long now = new Date().getTime();
            long elapsed = now - lastEventTimes.get(eventKey);
            long timeout = eventKey.equals(connectEvent) ? connectTimeout : eventTimeout;
            if (elapsed < timeout) {
                return true;
            } else {
                clearEventTime(eventKey);
                return false;
            }
        } else {
            markEventTime(eventKey);
            return false;
        }
    }

    /**
     * Rebuilds each queued call in insertion order through its public method, first clearing its
     * throttle entry so the call is not dropped as a repeat. connected is already true here, so
     * the calls send instead of queueing. The whole map is then cleared, including entries whose
     * type matches no branch.
     */
    private void replayPendingEvents() {
        synchronized (pendingEvents) {
            for (Map.Entry<String, Object> entry : pendingEvents.entrySet()) {
                AdRevenueEvent event = (AdRevenueEvent) entry.getValue();
                String eventType = event.getType();
                if (eventType.equals(eventTypeName)) {
                    clearEventTime(asKey(event.getEventName()));
                    trackEvent(event.getEventName());
                } else if (eventType.equals(eventTypeNameValue)) {
                    clearEventTime(appendKeyWithValue(event.getEventName(), event.getEventValue()));
                    trackValueEvent(event.getEventName(), event.getEventValue());
                } else if (eventType.equals(eventTypeNameIntValue)) {
                    clearEventTime(appendKeyWithInt(event.getEventName(), event.getIntValue()));
                    trackIntEvent(event.getEventName(), event.getIntValue());
                } else if (eventType.equals(eventTypeTransaction)) {
                    clearEventTime(makeKey(event.getProductId(), event.getCurrency(), event.getQuantity(), event.getPrice()));
                    trackPurchase(event.getProductId(), event.getCurrency(), event.getQuantity(), event.getPrice());
                } else if (eventType.equals(eventTypeTransactionData)) {
                    clearEventTime(makeKey(event.getProductId(), event.getCurrency(), event.getQuantity(), event.getPrice(), event.getReceipt(), event.getSignature()));
                    // The queued purchase data and signature are URL-encoded already.
                    trackPurchaseData(event.getProductId(), event.getCurrency(), event.getQuantity(), event.getPrice(), decodeUrl(event.getReceipt()), decodeUrl(event.getSignature()));
                } else if (eventType.equals(eventTypeTransactionAmazon)) {
                    clearEventTime(makeKey(event.getProductId(), event.getCurrency(), event.getQuantity(), event.getPrice(), event.getUserId(), event.getReceiptId(), event.getReceipt()));
                    AdRevenuePurchase purchase = event.getPurchase();
                    purchase.setPurchaseData(decodeUrl(purchase.getReceipt()));
                    trackPurchaseObject(purchase);
                } else if (eventType.equals(eventTypeGetDeeplink)) {
                    clearEventTime(eventTypeGetDeeplink);
                    getDeeplink(event.getDeeplinkCallback());
                } else if (eventType.equals(eventTypeGetAttributionInfo)) {
                    clearEventTime(eventTypeGetAttributionInfo);
                    getAttributionInfo(event.getAttributionCallback());
                } else if (eventType.equals(eventTypeAdImpressionAppLovin)) {
                    clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                    trackAppLovinImpression(event.getAdData());
                } else if (eventType.equals(eventTypeAdImpressionIronSource)) {
                    clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                    trackIronSourceImpression(event.getAdData());
                } else if (eventType.equals(eventTypeAdImpressionHyperBid)) {
                    clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                    trackHyperBidImpression(event.getAdData());
                } else if (eventType.equals(eventTypeAdImpressionAdMob)) {
                    clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                    trackAdMobImpression(event.getAdData());
                } else if (eventType.equals(eventTypeAdImpressionTopOn)) {
                    clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                    trackTopOnImpression(event.getAdData());
                } else if (eventType.equals(eventTypeAdImpression)) {
                    // A generic impression without a network string is dropped.
                    if (event.getMediation() != null) {
                        clearEventTime(makeNetworkKey(event.getMediation(), event.getAdData(), sessionId));
                        trackAdImpression(event.getMediation(), event.getAdData());
                    }
                } else if (eventType.equals(eventTypeRequestConversionUpdate)) {
                    clearEventTime(asKey(event.getEventName()));
                    updateConversionValue(event.getIntValue());
                }

            }

            pendingEvents.clear();
        }
    }

    /**
     * Creates the startup manager and registers a listener that appends whichever non-null
     * referrer and attribution collectors it receives to modules. It then releases the manager on
     * a background thread under startupLock.
     */
    private void initStartup() {
        startupManager = new StartupManager(appContext, new PrefsStorage(appContext));
        startupManager.listener = new StartupManager.StartupListener() {
            @Override
            public void onStartupComplete(ReferrerInfoCollector referrerInfoCollector, AttributionInfoCollector attInfoCollector) {
                Log.d("GaldeliaStartup", "Startup completed");
                if (referrerInfoCollector != null) {
                    modules.add(referrerInfoCollector);
                }
                if (attInfoCollector != null) {
                    modules.add(attInfoCollector);
                }
            }
        };
        StartupUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (startupLock) {
                    startupManager.release();
                    Log.d(TAG, "Releasing startup lock");
                }
            }
        });
    }

    /**
     * sent_at is the epoch ms at build time, so a cached body keeps the time of its first attempt.
     */
    private void addSessionParams(Map<String, String> data) {
        data.put("session_id", sessionId);
        data.put("sent_at", String.valueOf(new Date().getTime()));
    }

    /**
     * Omitted when unset or zero.
     */
    private void addSubversion(Map<String, String> data) {
        if (this.appSubversion != null && this.appSubversion != 0) {
            data.put("app_subversion", String.valueOf(this.appSubversion));
        }
    }

    private void addDeeplinkUrl(Map<String, String> data) {
        if (deeplinkUrl != null) {
            // Normalized through encodeUrl, so a link passed raw, encoded once or encoded twice is
            // sent encoded once.
            data.put("deeplink_url", encodeUrl(deeplinkUrl));
        }
    }

    private void addCustomerUserId(Map<String, String> data) {
        // Read from preferences on every call and put even when null.
        data.put("customer_user_id", getCustomerUserId());
    }

    private void addRetryEnabled(Map<String, String> data) {
        // Sent as the text true or false.
        data.put(retryEnabledKey, new EventCache(appContext).isCacheEnabled().toString());
    }

    private void addSignature(Map<String, String> data) {
        // Signed only when a signature key exists; getInstance creates the instance without one.
        if (signatureKey != null) {
            data.put("signature", StartupUtils.sign(data, signatureKey));
        }
    }

    private void addSandbox(Map<String, String> data) {
        if (sandbox) {
            data.put("sandbox", "true");
        }
    }

    // Decodes up to three times to find the plain URL, then encodes it once
    private String encodeUrl(String url) {
        // Example: a%2520b decodes to a%20b, then to a b, then to a b; the last two match, so a b
        // is encoded as a+b. A plain a b matches on the first test and also gives a+b. If no two
        // levels match, the input itself is encoded.
        try {
            String urlTemp1 = URLDecoder.decode(url, "UTF-8");
            String urlTemp2 = URLDecoder.decode(urlTemp1, "UTF-8");
            String urlTemp3 = URLDecoder.decode(urlTemp2, "UTF-8");
            if (url.equals(urlTemp1)) {
                url = URLEncoder.encode(urlTemp1, "UTF-8");
            } else if (urlTemp1.equals(urlTemp2)) {
                url = URLEncoder.encode(urlTemp2, "UTF-8");
            } else if (urlTemp2.equals(urlTemp3)) {
                url = URLEncoder.encode(urlTemp3, "UTF-8");
            } else {
                url = URLEncoder.encode(url, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = "";
        }
        return url;
    }

    /**
     * Null passes through, and a failed decode returns the input unchanged.
     */
    private String decodeUrl(String value) {
        try {
            return value == null ? null : URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * True only for text that parses as a JSON object with at least one key; null, empty, array
     * and malformed text give false.
     */
    private boolean isNonEmptyJson(String results) {
        boolean isNonEmpty = false;
        if (TextUtils.isEmpty(results)) {
            return isNonEmpty;
        }
        try {
            JSONObject json = new JSONObject(results);
            if (json.length() > 0) {
                isNonEmpty = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return isNonEmpty;
        }
        return isNonEmpty;
    }

    /**
     * Removes the lookup's queue entry on a usable answer, or queues the callback again otherwise.
     * A queued callback runs again only after the next successful connect.
     */
    private void handleResponse(String data, String eventKey, LookupCallback callback) {
        if (isNonEmptyJson(data)) {
            removePendingEvent(eventKey);
        } else {
            queueCallback(eventKey, callback);
        }
    }

    /**
     * Only the first call per process does anything: the static flag is set before parsing, so
     * later answers invoke no callback. When the object is non-empty, every top-level field is
     * copied as a string into referrerParams.
     */
    private void handleDeeplinkResponse(DeeplinkCallback callback, String results, boolean isFirstTimeLaunch) {
        if (!attributionSent.get()) {
            attributionSent.set(true);
            Map<String, String> referrerParams = new HashMap<>();
            if (results != null) {
                try {
                    JSONObject json = new JSONObject(results);
                    if (json.length() > 0) {
                        JSONArray keys = json.names();
                        for (int i = 0; i < keys.length(); ++i) {
                            String key = keys.getString(i);
                            String value = json.getString(key);
                            referrerParams.put(key, value);
                        }
                        this.referrerParams = referrerParams;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                // referrerSent starts from the stored flag and is overridden by the answer's
                // ad_network: any value other than organic makes it true, and organic makes it
                // false.
                referrerSent = pref.getBoolean(PREF_REFERRER_SENT_KEY, false);
                if (referrerParams.get("ad_network") != null) {
                    referrerSent = !Objects.equals(referrerParams.get("ad_network"), "organic");
                }
            }
            // The callback runs on the main thread and reads the field, which keeps its earlier
            // value when the answer was empty or failed to parse.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(referrerSent, isFirstTimeLaunch, GaldeliaSdk.this.referrerParams);
                }
            });

        }
    }

    /**
     * Keeps nine named fields, storing missing ones as null, and posts the result to the main
     * thread. An empty or unparsable answer leaves the earlier attributionParams in place.
     */
    private void handleAttributionResponse(AttributionCallback callback, String results) {
        Map<String, String> attributionParams = new HashMap<>();
        if (results != null) {
            try {
                JSONObject json = new JSONObject(results);
                if (json.length() > 0) {
                    attributionParams.put("ad_network", json.optString("ad_network", null));
                    attributionParams.put("campaign_name", json.optString("campaign_name", null));
                    attributionParams.put("campaign_id", json.optString("campaign_id", null));
                    attributionParams.put("advertising_id", json.optString("advertising_id", null));
                    attributionParams.put("creative_name", json.optString("creative_name", null));
                    attributionParams.put("site_id", json.optString("site_id", null));
                    attributionParams.put("remote_campaign_id", json.optString("remote_campaign_id", null));
                    attributionParams.put("deferred_deeplink_url", json.optString("deferred_deeplink_url", null));
                    attributionParams.put("click_id", json.optString("click_id", null));
                    this.attributionParams = attributionParams;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(GaldeliaSdk.this.attributionParams);
            }
        });
    }

    /**
     * The receipt and signature are URL-encoded first, and both the key and the queued event carry
     * the encoded forms. If encoding fails, the purchase goes out through trackPurchase without
     * them. Validation then requires a product id, a listed currency code and a positive quantity;
     * the price is not checked.
     */
    public void trackPurchaseData(String productId, String currency, int quantity, double price, String purchaseData, String signature) {
        try {
            purchaseData = URLEncoder.encode(purchaseData, "UTF-8");
            signature = URLEncoder.encode(signature, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            trackPurchase(productId, currency, quantity, price);
            return;
        }

        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(currency) ||
                !CurrencyCodes.VALID.contains(currency) || quantity <= 0) {
            Log.d(TAG, "Galdelia WARNING: Your purchase was not sent because you didn't have valid parameters.");
            return;
        }
        String eventKey = makeKey(productId, currency, quantity, price, purchaseData, signature);

        if (isThrottled(eventKey)) {
            return;
        }

        // Before the first connect the purchase is queued and a connect is started unless one is
        // running. Once connected, cached retries are resent alongside the new send.
        if (!connected.get()) {
            queueTransactionData(productId, currency, quantity, price, purchaseData, signature);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(productId, currency, quantity, price, purchaseData, signature).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds a purchase object with its store type, replaces the raw receipt with its URL-encoded
     * form, and requires a receipt id and user id on top of the product, currency and quantity
     * checks. Throttling and queueing use makeKey over the whole object.
     */
    public void trackAmazonPurchase(String productId, String currency, int quantity, double price, String receiptId, String userId, String rawJson) {
        AdRevenuePurchase purchase = new AdRevenuePurchase(StoreType.AMAZON, productId, currency, quantity, price, receiptId, userId, rawJson, "");

        if (!TextUtils.isEmpty(rawJson)) {
            try {
                String encodedPurchaseData = URLEncoder.encode(rawJson, "UTF-8");
                purchase.setPurchaseData(encodedPurchaseData);
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.d(TAG, "Galdelia WARNING: Your purchase was not sent because purchaseData failed to be encoded.");
            }
        }

        if (TextUtils.isEmpty(purchase.getProductId()) || TextUtils.isEmpty(purchase.getCurrency()) ||
                !CurrencyCodes.VALID.contains(purchase.getCurrency()) || purchase.getQuantity() <= 0 ||
                TextUtils.isEmpty(purchase.getReceiptId()) || TextUtils.isEmpty(purchase.getUserId())) {
            Log.d(TAG, "Galdelia WARNING: Your purchase was not sent because you didn't have valid parameters.");
            return;
        }

        String eventKey = makeKey(purchase);
        if (isThrottled(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queuePurchase(purchase);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(purchase).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Forwards the object's fields. Its receipt is treated as raw and encoded again, which is why
     * replay decodes the stored receipt before calling here.
     */
    public void trackPurchaseObject(AdRevenuePurchase purchase) {
        trackAmazonPurchase(purchase.getProductId(), purchase.getCurrency(), purchase.getQuantity(), purchase.getPrice(), purchase.getReceiptId(), purchase.getUserId(), purchase.getReceipt());
    }

    /**
     * Same validation as the receipt variant; no receipt or signature is sent.
     */
    public void trackPurchase(String productId, String currency, int quantity, double price) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(currency) ||
                !CurrencyCodes.VALID.contains(currency) || quantity <= 0) {
            Log.d(TAG, "Galdelia WARNING: Your purchase was not sent because you didn't have valid parameters.");
            return;
        }
        String eventKey = makeKey(productId, currency, quantity, price);
        if (isThrottled(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queueTransaction(productId, currency, quantity, price);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(productId, currency, quantity, price).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * A key that is already queued passes the throttle even inside the window. Unlike the event
     * methods, the connected branch does not load cached retries.
     */
    public void updateConversionValue(int conversionValue) {
        Log.d(TAG, "update conversion value " + conversionValue);
        String eventKey = appendKeyWithInt("requestConversionUpdate", conversionValue);
        if (isThrottled(eventKey) && !hasPendingEvent(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queueConversionUpdate(conversionValue);
            if (connectTask == null) {
                connect();
            }
        } else {
            new ConversionTask(conversionValue).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void connect() {
        connectWithOptions(null, null);
    }

    /**
     * Matches the consent option ignoring case and ignores other strings. A non-null deeplink is
     * stored before the duplicate check, so even a dropped call updates both for later requests. A
     * new ConnectTask starts only when none is in flight.
     */
    public void connectWithOptions(String deeplinkUrl, String option) {
        Log.d(TAG, "Connecting...");
        if (option != null) {
            if (option.toLowerCase().equals("optin")) {
                this.optIn();
            } else if (option.toLowerCase().equals("optout")) {
                this.optOut();
            }
        }
        if (deeplinkUrl != null) {
            this.deeplinkUrl = deeplinkUrl;
        }

        if (isThrottled(connectEvent) || connectTask != null) {
            Log.d(TAG, "Dropping duplicate connect call");
            return;
        }
        connectTask = new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends straight away, with no throttle, connection check or queueing; the network string
     * picks the endpoint.
     */
    public void trackAdImpression(String mediation, JSONObject adData) {
        new EventTask(mediation, adData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The named impression methods send only while the ILRD feature flag is on.
     */
    public void trackAdMobImpression(JSONObject adData) {
        if (isIlrdEnabled()) {
            trackAdImpression("admob", adData);
        }
    }

    public void trackIronSourceImpression(JSONObject adData) {
        if (isIlrdEnabled()) {
            trackAdImpression("ironsource", adData);
        }
    }

    public void trackHyperBidImpression(JSONObject adData) {
        if (isIlrdEnabled()) {
            trackAdImpression("hyperbid", adData);
        }
    }

    public void trackAppLovinImpression(JSONObject adData) {
        if (isIlrdEnabled()) {
            trackAdImpression("applovin", adData);
        }
    }

    public void trackTopOnImpression(JSONObject adData) {
        if (isIlrdEnabled()) {
            trackAdImpression("topon", adData);
        }
    }

    /**
     * Empty names are dropped. A throttled key still goes through when it is queued, so a repeat
     * before connect reaches queueEvent, which ignores the duplicate, and once connected it is
     * sent.
     */
    public void trackEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            Log.d(TAG, "Galdelia WARNING: Your event was not sent because the eventName was not valid.");
            return;
        }
        String eventKey = asKey(eventName);
        if (isThrottled(eventKey) && !hasPendingEvent(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queueEvent(eventName);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(eventName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Any int, including 0, is accepted; 0 is sent with no value field.
     */
    public void trackIntEvent(String eventName, int eventValue) {
        if (TextUtils.isEmpty(eventName)) {
            Log.d(TAG, "Galdelia WARNING: Your event was not sent because the eventName or eventValue is not valid.");
            return;
        }
        String eventKey = appendKeyWithInt(eventName, eventValue);
        if (isThrottled(eventKey) && !hasPendingEvent(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queueIntEvent(eventName, eventValue);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(eventName, eventValue).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Deprecated
    public void trackValueEvent(String eventName, String eventValue) {
        // Both the name and the value must be non-empty.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventValue)) {
            Log.d(TAG, "Galdelia WARNING: Your event was not sent because the eventName or eventValue was not valid.");
            return;
        }
        String eventKey = appendKeyWithValue(eventName, eventValue);
        if (isThrottled(eventKey) && !hasPendingEvent(eventKey)) {
            return;
        }

        if (!connected.get()) {
            queueValueEvent(eventName, eventValue);
            if (connectTask == null) {
                connect();
            }
        } else {
            loadRetryItems();
            new EventTask(eventName, eventValue).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The result arrives through the callback on the main thread.
     */
    public void getAttributionInfo(AttributionCallback callback) {
        requestWithCallback(eventTypeGetAttributionInfo, callback);
    }

    /**
     * Null when the preference key was never written.
     */
    public String getCustomerUserId() {
        SharedPreferences pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String customerUserId = null;
        Log.d(TAG, "Get customer user id");
        customerUserId = pref.getString("customer_user_id", null); // getting String
        return customerUserId;
    }

    public void getDeeplink(DeeplinkCallback callback) {
        requestWithCallback(eventTypeGetDeeplink, callback);
    }

    /**
     * Takes effect in the next parameter map that fillParams builds.
     */
    public void optIn() {
        this.consent.optIn();
    }

    public void optOut() {
        this.consent.optOut();
    }

    public enum Store {
        unspecified,
        googleplay,
        amazon,
        other
    }
}
