// Stand-in for Xiaomi billing (com.xiaomi.billingclient.api, not served here): see BillingClient.
package com.xiaomi.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
