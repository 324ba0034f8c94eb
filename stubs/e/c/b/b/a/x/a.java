// Stand-in for Google Mobile Ads' InterstitialAd (short name e.c.b.b.a.x.a). a(..) = load(..): there is no ad
// network here, so no ad is ever delivered; the callback is told the load failed. b(..) = show(Activity).
package e.c.b.b.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.b.a.e_2;
import e.c.b.b.a.j_2;

public abstract class a {

    public static void a(Context context, String adUnitId, e_2 adRequest, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new j_2()));
    }

    public abstract void b(Activity activity);
}
