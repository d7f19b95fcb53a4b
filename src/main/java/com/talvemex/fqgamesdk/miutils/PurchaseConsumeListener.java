/*
 * Carries the purchase being consumed alongside the consume request. When the billing client
 * answers, MiPayUtils.onConsumeResult receives both the purchase and the result; the class adds no
 * logic of its own.
 */
package com.talvemex.fqgamesdk.miutils;

import com.xiaomi.billingclient.api.BillingResult;
import com.xiaomi.billingclient.api.ConsumeResponseListener;
import com.xiaomi.billingclient.api.Purchase;

public final class PurchaseConsumeListener implements ConsumeResponseListener {

    public final MiPayUtils payUtils;

    public final Purchase purchase;

    public PurchaseConsumeListener(MiPayUtils payUtils, Purchase purchase) {
        this.payUtils = payUtils;

        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        payUtils.onConsumeResult(purchase, billingResult, purchaseToken);
    }

}
