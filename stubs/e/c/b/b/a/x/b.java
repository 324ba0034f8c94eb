// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (short name e.c.b.b.a.x.b): b(..) = onAdLoaded,
// a(..) = onAdFailedToLoad.
package e.c.b.b.a.x;

import e.c.b.b.a.j_2;

public abstract class b {

    public void b(Object interstitialAd) {
    }

    public void a(j_2 error) {
    }
}
