// Stand-in for Xiaomi billing (com.xiaomi.billingclient.api, not served here). A store in memory:
// it sells the products that addSku put in it, and a purchase flow ends with the user cancelling
// (USER_CANCELED) unless a test has called markNextPurchasePaid for that product; then the
// purchase is owned until it is consumed. Answers arrive on the main thread.
package com.xiaomi.billingclient.api;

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
    private static final Map<String, SkuDetails> skus = new HashMap<>();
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

    public static synchronized void addSku(String sku, String type, String title, long priceAmountMicros, String currencyCode) {
        skus.put(sku, new SkuDetails(sku, type, title, priceAmountMicros, currencyCode));
    }

    public static synchronized void markNextPurchasePaid(String sku) {
        paidNext.add(sku);
    }

    /** Empties the store: no products, nothing owned. */
    public static synchronized void clear() {
        skus.clear();
        paidNext.clear();
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == 0 ? "" : "response code " + code);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(0)));
    }

    public void endConnection() {
        connected = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skusList) {
                SkuDetails details = skus.get(sku);
                if (details != null && details.getType().equals(params.type)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(connected ? 0 : -1), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(-1);
        }
        String sku = params.skuDetails.getSku();
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (paidNext.remove(sku)) {
                purchase = new Purchase("MI." + UUID.randomUUID(), UUID.randomUUID().toString(), sku,
                        context.getPackageName(), params.obfuscatedAccountId, params.obfuscatedProfileId);
                owned.put(purchase.getPurchaseToken(), purchase);
            }
        }
        List<Purchase> bought = new ArrayList<>();
        if (purchase != null) {
            bought.add(purchase);
        }
        // 1 is USER_CANCELED.
        main.post(() -> listener.onPurchasesUpdated(result(bought.isEmpty() ? 1 : 0), bought.isEmpty() ? null : bought));
        return result(0);
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned.values()) {
                if (skus.get(p.getSkus().get(0)).getType().equals(type)) {
                    list.add(p);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(0), list));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener responseListener) {
        boolean consumed;
        synchronized (BillingClient.class) {
            consumed = owned.remove(purchaseToken) != null;
        }
        // 8 is ITEM_NOT_OWNED.
        main.post(() -> responseListener.onConsumeResponse(result(consumed ? 0 : 8), purchaseToken));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
