// Stand-in for Play Core's app-update context module (short name e.c.b.d.a.a.g_2): the context the update
// manager works in.
package e.c.b.d.a.a;

import android.content.Context;

public class g_2 {

    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
