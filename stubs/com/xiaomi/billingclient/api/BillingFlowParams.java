// Stand-in for Xiaomi billing (com.xiaomi.billingclient.api, not served here): see BillingClient.
package com.xiaomi.billingclient.api;

public class BillingFlowParams {
    String obfuscatedAccountId;
    String obfuscatedProfileId;
    SkuDetails skuDetails;
    String offerToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setObfuscatedAccountId(String id) {
            params.obfuscatedAccountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            params.obfuscatedProfileId = id;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setOfferToken(String offerToken) {
            params.offerToken = offerToken;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
