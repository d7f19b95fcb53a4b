/*
 * Holds the arguments of one deferred tracking call. Each public constructor fixes the type string
 * and fills only the fields that call uses, leaving the others at null, 0 or 0.0. The transaction
 * constructors route through the private five-argument one, so product, currency, quantity and
 * price are set in one place. The purchase constructor takes both its values and its type from
 * AdRevenuePurchase. A reader branches on getType and then reads the getters that type fills.
 */
package ad.revenue;

import org.json.JSONObject;

import galdelia.AttributionCallback;
import galdelia.LookupCallback;
import galdelia.DeeplinkCallback;

/**
 * A tracking call held until the client is connected; its type names the call that replays it.
 */
public class AdRevenueEvent {
    private final String type;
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
    private AdRevenuePurchase purchase;
    private LookupCallback callback;
    private String mediation;
    private JSONObject adData;

    public AdRevenueEvent(String eventName) {
        this.type = "eventName";
        this.eventName = eventName;
    }

    public AdRevenueEvent(String eventName, String eventValue) {
        this.type = "eventNameValue";
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    public AdRevenueEvent(String eventName, int intValue) {
        this.type = "eventNameIntValue";
        this.eventName = eventName;
        this.intValue = intValue;
    }

    /**
     * Unlike the int-value constructor above, the caller supplies the type, so one shape serves
     * any int-valued call; passing a null type leaves getType returning null.
     */
    public AdRevenueEvent(String eventName, String type, int intValue) {
        this.type = type;
        this.eventName = eventName;
        this.intValue = intValue;
    }

    public AdRevenueEvent(String productId, String currency, int quantity, double price) {
        this("eventNameTransaction", productId, currency, quantity, price);
    }

    public AdRevenueEvent(String productId, String currency, int quantity, double price, String receipt, String signature) {
        this("eventNameTransactionData", productId, currency, quantity, price);
        this.receipt = receipt;
        this.signature = signature;
    }

    public AdRevenueEvent(AdRevenuePurchase purchase) {
        // The purchase must not be null, since its getters run before anything else. Its store
        // picks the type: AMAZON gives eventNameTransactionAmazon, and any other store gives
        // eventNameTransactionData.
        this(purchase.getEventType(), purchase.getProductId(), purchase.getCurrency(), purchase.getQuantity(), purchase.getPrice());
        // Receipt, receipt id and user id are copied now. A later setPurchaseData on the purchase
        // changes getPurchase().getReceipt() but not this object's getReceipt().
        this.receipt = purchase.getReceipt();
        this.receiptId = purchase.getReceiptId();
        this.userId = purchase.getUserId();
        this.purchase = purchase;
    }

    public AdRevenueEvent(String type, LookupCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    private AdRevenueEvent(String type, String productId, String currency, int quantity, double price) {
        this.type = type;
        this.productId = productId;
        this.currency = currency;
        this.quantity = quantity;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventValue() {
        return eventValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getProductId() {
        return productId;
    }

    public String getCurrency() {
        return currency;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getSignature() {
        return signature;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getUserId() {
        return userId;
    }

    public AdRevenuePurchase getPurchase() {
        return purchase;
    }

    /**
     * Casts the single stored callback. A callback of another type throws ClassCastException here,
     * while a null one comes back as null.
     */
    public DeeplinkCallback getDeeplinkCallback() {
        return (DeeplinkCallback) callback;
    }

    public AttributionCallback getAttributionCallback() {
        return (AttributionCallback) callback;
    }

    public String getMediation() {
        return mediation;
    }

    public JSONObject getAdData() {
        return adData;
    }
}
