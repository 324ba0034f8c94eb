// Stand-in for Play Billing's BillingClientStateListener (short name e.b.a.a.e_2): a(..) is onBillingSetupFinished.
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

public interface e_2 {
    void a(BillingResult billingResult);
}
