// Stand-in for Google Play Billing (com.android.billingclient.api, not served here). A store in
// memory: it sells the products that addProduct put in it, and a purchase flow ends with the user
// cancelling (USER_CANCELED) unless a test has called markNextPurchasePaid for that product; then
// the purchase is owned until it is consumed (a subscription stays owned), and a flow for a product
// owned answers ITEM_ALREADY_OWNED. Answers arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final Map<String, ProductDetails> products = new HashMap<>();
    private static final Set<String> paidNext = new HashSet<>();
    private static final Map<String, Purchase> owned = new HashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static synchronized void addProduct(String productId, String productType, String title, long priceAmountMicros, String currencyCode) {
        products.put(productId, new ProductDetails(productId, productType, title, priceAmountMicros, currencyCode));
    }

    public static synchronized void markNextPurchasePaid(String productId) {
        paidNext.add(productId);
    }

    /** Empties the store: no products, nothing owned. */
    public static synchronized void clear() {
        products.clear();
        paidNext.clear();
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "response code " + code);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        // Setup always reports OK here, and onBillingServiceDisconnected is never called; the
        // library can report a failed setup or a lost connection.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product p : params.productList) {
                ProductDetails details = products.get(p.productId);
                if (details != null && details.getProductType().equals(p.productType)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), found));
    }

    /**
     * No purchase screen opens here, and the activity is ignored; the library shows its purchase
     * UI in that activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            for (Purchase p : owned.values()) {
                if (p.getProducts().get(0).equals(productId)) {
                    main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null));
                    return result(BillingResponseCode.OK);
                }
            }
            if (paidNext.remove(productId)) {
                purchase = new Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), productId,
                        context.getPackageName(), params.obfuscatedAccountId, params.obfuscatedProfileId);
                owned.put(purchase.getPurchaseToken(), purchase);
            }
        }
        List<Purchase> bought = new ArrayList<>();
        if (purchase != null) {
            bought.add(purchase);
        }
        main.post(() -> listener.onPurchasesUpdated(result(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK),
                bought.isEmpty() ? null : bought));
        return result(BillingResponseCode.OK);
    }

    /**
     * This answers OK even after endConnection, while the library reports SERVICE_DISCONNECTED
     * when the client is not ready; consumeAsync and acknowledgePurchase also skip the connection
     * check here.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned.values()) {
                if (products.get(p.getProducts().get(0)).getProductType().equals(params.productType)) {
                    list.add(p);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean consumed;
        synchronized (BillingClient.class) {
            consumed = owned.remove(params.purchaseToken) != null;
        }
        int code = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onConsumeResponse(result(code), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = owned.get(params.purchaseToken);
            if (purchase != null) {
                purchase.acknowledged = true;
            }
        }
        int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code)));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Has no effect here, because this store makes only PURCHASED purchases and never pending
         * ones.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
