/*
 * Carries the context of one SKU details query, so the asynchronous answer reaches
 * MiPayUtils.onProductDetailsResult along with the flag, order id and purchase given at query
 * time.
 */
package com.talvemex.fqgamesdk.miutils;

import com.xiaomi.billingclient.api.BillingResult;
import com.xiaomi.billingclient.api.Purchase;
import com.xiaomi.billingclient.api.SkuDetails;
import com.xiaomi.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

    public final MiPayUtils payUtils;

    /**
     * True when the query comes before a purchase, with orderId from the server and purchase null.
     * False after a consume, with purchase set and orderId empty.
     */
    public final boolean launchPay;

    public final String orderId;

    public final Purchase purchase;

    public SkuDetailsListener(MiPayUtils payUtils, boolean launchPay, String orderId, Purchase purchase) {
        this.payUtils = payUtils;

        this.launchPay = launchPay;

        this.orderId = orderId;

        this.purchase = purchase;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        payUtils.onProductDetailsResult(launchPay, orderId, purchase, billingResult, skuDetailsList);
    }

}
