// Stand-in for Xiaomi billing (com.xiaomi.billingclient.api, not served here): see BillingClient.
package com.xiaomi.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
