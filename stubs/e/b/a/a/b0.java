// Stand-in for Play Billing's querySkuDetailsAsync timeout action (short name e.b.a.a.b0).
package e.b.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public class b0 implements Runnable {

    private final SkuDetailsResponseListener listener;

    public b0(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(v.m, null);
    }
}
