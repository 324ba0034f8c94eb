// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): the abstract client the app
// holds; e.b.a.a.d_2 is the implementation. a() is isReady under its short name.
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    /** isReady: true only while connected to the store's billing service. */
    public abstract boolean a();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
