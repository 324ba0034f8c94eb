/*
 * Billing callback that holds the main activity. When the result's a field is 0, it asks the
 * activity to query purchases; any other value is ignored.
 */
package app.api.response;

import com.ab.apiclient.ui.MainActivity;

public class MainActivityCallback implements e.b.a.a.e_2 {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.android.billingclient.api.BillingResult result) {
        int i = result.a;
        if (i == 0) {
            // The billing client is ready.
            activity.queryPurchases();
        }
    }
}
