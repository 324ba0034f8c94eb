package app.api.response;

/**
 * Passes a loaded ad to b() only while owner.getActivity() is non-null. Load errors are ignored.
 */
public class AdLoadCallback extends e.c.b.b.a.x.b {

    public final ResponseFragment owner;

    public AdLoadCallback(ResponseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object interstitialAd) {
        e.c.b.b.a.x.a ad = (e.c.b.b.a.x.a) interstitialAd;
        if (owner.getActivity() != null) {
            ad.b(owner.getActivity());
        }
    }

    @Override
    public void a(e.c.b.b.a.j_2 error) {

    }
}
