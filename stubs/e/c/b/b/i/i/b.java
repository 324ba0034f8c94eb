// Stand-in for Play Billing's internal logging helper (short name e.c.b.b.i.i.b): h = warning, e = verbose.
package e.c.b.b.i.i;

import android.util.Log;

public class b {

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }
}
