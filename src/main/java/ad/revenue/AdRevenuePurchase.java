/*
 * Keeps one store purchase whose fields are fixed at construction, except the receipt, which
 * setPurchaseData can replace. AdRevenueEvent reads it through the named getters and getEventType.
 * The RevenueKeyParts methods return the same fields under generic names.
 */
package ad.revenue;

import billing.StoreType;

/**
 * A store purchase. Its key parts are the product, currency, quantity, price, user id, receipt id
 * and receipt, in that order.
 */
public class AdRevenuePurchase implements RevenueKeyParts {
    /**
     * Read only by getEventType.
     */
    private final StoreType store;
    private final String productId;
    private final String currency;
    private final int quantity;
    private final double price;
    private final String receiptId;
    private final String userId;
    private String receipt;
    private final String signature;

    public AdRevenuePurchase(StoreType store, String productId, String currency, int quantity, double price,
                             String receiptId, String userId, String receipt, String signature) {
        this.store = store;
        this.productId = productId;
        this.currency = currency;
        this.quantity = quantity;
        this.price = price;
        this.receiptId = receiptId;
        this.userId = userId;
        this.receipt = receipt;
        this.signature = signature;
    }

    public String getEventType() {
        // Only StoreType.AMAZON selects the Amazon type; a null store also gives
        // eventNameTransactionData.
        return store == StoreType.AMAZON ? "eventNameTransactionAmazon" : "eventNameTransactionData";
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

    public String getReceiptId() {
        return receiptId;
    }

    public String getUserId() {
        return userId;
    }

    public String getReceipt() {
        return receipt;
    }

    /**
     * Afterwards both getReceipt and getSuffix return the new value, since they read the same
     * field.
     */
    public void setPurchaseData(String purchaseData) {
        this.receipt = purchaseData;
    }

    public String getPrefix() {
        return productId;
    }

    public String getName() {
        return currency;
    }

    public int getCount() {
        return quantity;
    }

    public double getValue() {
        return price;
    }

    public String getDetail() {
        return userId;
    }

    public String getExtra() {
        return receiptId;
    }

    /**
     * The receipt is the only key part that can change after construction.
     */
    public String getSuffix() {
        return receipt;
    }
}
