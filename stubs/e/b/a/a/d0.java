// Stand-in for Play Billing's acknowledgePurchase call (short name e.b.a.a.d0), run by d_2.c(..). There is no
// store here to acknowledge with, so the listener is told BILLING_UNAVAILABLE on the main thread.
package e.b.a.a;

import java.util.concurrent.Callable;

public class d0 implements Callable<Object> {

    private final d_2 client;
    private final b listener;

    public d0(d_2 client, a params, b listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.uiHandler.post(() -> listener.D(v.c));
        return null;
    }
}
