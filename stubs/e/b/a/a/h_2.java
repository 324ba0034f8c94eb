// Stand-in for Play Billing's Purchase (short name e.b.a.a.h_2): the store's purchase JSON in field c;
// h_2.a is Purchase.PurchasesResult (field a = the purchases; its result code is not read).
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class h_2 {

    public JSONObject c;

    public h_2(String json) throws JSONException {
        c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }

    public static class a {
        public List<h_2> a;

        public a(BillingResult billingResult, List<h_2> purchases) {
            a = purchases;
        }
    }
}
