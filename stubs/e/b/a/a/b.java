// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (short name e.b.a.a.b): D(..) is
// onAcknowledgePurchaseResponse.
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

public interface b {
    void D(BillingResult billingResult);
}
