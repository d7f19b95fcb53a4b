/*
 * Forwards the owned-purchases query result unchanged to MiPayUtils.onQueryHistoryResult, which
 * consumes each listed purchase. It holds only the MiPayUtils instance and adds no logic.
 */
package com.talvemex.fqgamesdk.miutils;

import com.xiaomi.billingclient.api.BillingResult;
import com.xiaomi.billingclient.api.Purchase;
import com.xiaomi.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesListener implements PurchasesResponseListener {

    public final MiPayUtils payUtils;

    public PurchasesListener(MiPayUtils payUtils) {
        this.payUtils = payUtils;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        payUtils.onQueryHistoryResult(billingResult, list);
    }

}
