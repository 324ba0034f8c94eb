// Stand-in for Play Billing's querySkuDetailsAsync call (short name e.b.a.a.z), run by d_2.c(..). There is no
// store here to list products, so the listener is told BILLING_UNAVAILABLE on the main thread.
package e.b.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public class z implements Callable<Object> {

    private final d_2 client;
    private final SkuDetailsResponseListener listener;

    public z(d_2 client, String skuType, List<String> skus, Object unused, SkuDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.uiHandler.post(() -> listener.onSkuDetailsResponse(v.c, null));
        return null;
    }
}
