// Stand-in for androidx MultiDex (short name a): f(Context) = install. The platform (API 21+, and the JVM host)
// loads every dex file of the app itself, so there is nothing to install.
package d.t;

import android.content.Context;

public final class a {
    public static void f(Context context) {
    }
}
