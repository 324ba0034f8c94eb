// Stand-in for Play Billing's BillingBroadcastReceiver (short name e.b.a.a.y): turns the store's
// com.android.vending.billing.PURCHASES_UPDATED broadcast into PurchasesUpdatedListener.T(result, purchases).
// b_3 = registered, c = its broadcast manager.
package e.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class y extends BroadcastReceiver {

    public boolean b_3;
    public x c;
    private final i_2 listener;

    public y(x manager, i_2 listener) {
        c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6),
                intent.getStringExtra("DEBUG_MESSAGE"));
        List<h_2> purchases = null;
        // Only this list is read: the library also reads the signature list, and a single
        // INAPP_PURCHASE_DATA extra when the list is absent, so no purchase here has a signature.
        ArrayList<String> purchaseData = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (purchaseData != null) {
            purchases = new ArrayList<>();
            try {
                for (String json : purchaseData) {
                    purchases.add(new h_2(json));
                }
            } catch (JSONException ex) {
                e.c.b.b.i.i.b.h("BillingClient", "Got an exception trying to decode the purchase: " + ex);
                result = v.j;
                purchases = null;
            }
        }
        listener.T(result, purchases);
    }
}
