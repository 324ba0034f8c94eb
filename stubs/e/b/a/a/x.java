// Stand-in for Play Billing's BillingBroadcastManager (short name e.b.a.a.x): a = the context the receiver
// registers on, b = the PURCHASES_UPDATED receiver.
package e.b.a.a;

import android.content.Context;

public class x {

    public Context a;
    public y b;

    public x(Context context, i_2 listener) {
        a = context;
        b = new y(this, listener);
    }
}
