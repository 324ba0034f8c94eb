// Stand-in for Play Billing's BillingFlowParams: the product a purchase screen is opened for. No purchase screen
// opens here (see e.b.a.a.d_2.launchBillingFlow), so the product is not kept.
package com.android.billingclient.api;

public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
