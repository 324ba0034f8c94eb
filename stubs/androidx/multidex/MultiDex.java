// Stand-in for androidx MultiDex. The platform (API 21+, and the JVM host) loads every dex file of the app itself, so
// there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
