// Stand-in for Google Play Billing (com.android.billingclient.api, not served here): see BillingClient.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * Unlike the library's build, this one doesn't reject a missing type.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
