// Stand-in for Play Core's app-update context module (short name e.c.b.d.a.a.g_2): made from the app's context,
// which the stand-in update manager (b) does not need.
package e.c.b.d.a.a;

import android.content.Context;

public class g_2 {

    public g_2(Context context) {
    }
}
