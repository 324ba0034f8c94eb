// Stand-in for Play Billing's queryPurchases call (short name e.b.a.a.o), run by d_2.c(..). There is no
// store here to ask, so the result is BILLING_UNAVAILABLE with no purchases.
package e.b.a.a;

import java.util.concurrent.Callable;

public class o implements Callable<h_2.a> {

    public o(d_2 client, String skuType) {
    }

    @Override
    public h_2.a call() {
        return new h_2.a(v.c, null);
    }
}
