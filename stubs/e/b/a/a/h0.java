// Stand-in for Play Billing's acknowledgePurchase timeout action (short name e.b.a.a.h0).
package e.b.a.a;

public class h0 implements Runnable {

    private final b listener;

    public h0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.D(v.m);
    }
}
