// Stand-in for androidx.room DatabaseConfiguration (d.v.g_2): what the generated class needs to create its open helper.
package d.v;

import android.content.Context;

import d.x.a.c_2;

public class g_2 {
    /** sqliteOpenHelperFactory */
    public final c_2.Factory a;
    /** context */
    public final Context b;
    /** name */
    public final String c;

    public g_2(Context context, String name, c_2.Factory factory) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
