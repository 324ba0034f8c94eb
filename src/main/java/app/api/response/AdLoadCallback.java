/*
 * Receives the result of an interstitial ad load on behalf of one ResponseFragment. The activity
 * is looked up again when the ad arrives, because getActivity() returns null once the fragment is
 * detached.
 */
package app.api.response;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows a loaded ad only while owner.getActivity() is non-null. Load errors are ignored.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {

    public final ResponseFragment owner;

    public AdLoadCallback(ResponseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The loaded ad comes in as Object and is cast here, so the caller must pass an
        // InterstitialAd or this throws ClassCastException.
        InterstitialAd ad = (InterstitialAd) interstitialAd;
        if (owner.getActivity() != null) {
            ad.show(owner.getActivity());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

    }
}
