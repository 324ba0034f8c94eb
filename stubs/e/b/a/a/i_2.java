// Stand-in for Play Billing's PurchasesUpdatedListener (short name e.b.a.a.i_2): T(..) is onPurchasesUpdated.
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface i_2 {
    void T(BillingResult billingResult, List<h_2> purchases);
}
