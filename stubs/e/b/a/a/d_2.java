// Stand-in for Play Billing's BillingClientImpl (short name e.b.a.a.d_2). MainActivity runs the library's
// connection, acknowledge and query code inline; this class holds the state that code touches:
// a = client state (0 disconnected, 1 connecting, 2 connected, 3 closed), l = IAB v9 supported,
// d = the PURCHASES_UPDATED broadcast manager, g = the service connection, e_4 = application context,
// b_3 = library version sent to the store. There is no store here: nothing ever sets state 2, so the
// client is never ready and billing answers unpaid.
package e.b.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends BillingClient {

    public int a;
    public boolean l;
    public x d;
    public ServiceConnection g;
    public Context e_4;
    public String b_3 = "3.0.3";

    final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public d_2(boolean enablePendingPurchases, Context context, i_2 listener) {
        e_4 = context.getApplicationContext();
        d = new x(e_4, listener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen can be opened without the store's billing service.
        return a() ? v.c : v.l;
    }

    /** executeAsync: runs the call on a worker thread; the timeout action runs if it is not done in time. */
    public <T> Future<T> c(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        Future<T> future = executor.submit(callable);
        uiHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** The result reported when no call could be started. */
    public BillingResult e() {
        return a == 0 || a == 3 ? v.l : v.j;
    }

    /** The connection to the store's billing service; this stand-in speaks no billing protocol with it. */
    public class a implements ServiceConnection {
        private final e_2 listener;

        public a(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            d_2.this.a = 0;
            e_4.unbindService(this);
            listener.a(v.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d_2.this.a = 0;
        }
    }

    /**
     * Test hook, called only by tests (nothing in the app calls it): reports an owned purchase of the given
     * product the way the store does after a purchase, with the PURCHASES_UPDATED broadcast that the
     * client's receiver (y) turns into PurchasesUpdatedListener.T(OK, [purchase]).
     */
    public static void reportPurchaseForTest(Context context, String sku) {
        ArrayList<String> purchases = new ArrayList<>();
        purchases.add("{\"productId\":\"" + sku + "\",\"purchaseState\":0,\"purchaseToken\":\"test-token-"
                + sku + "\",\"acknowledged\":false}");
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.putExtra("RESPONSE_CODE", 0);
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
        context.sendBroadcast(intent);
    }
}
