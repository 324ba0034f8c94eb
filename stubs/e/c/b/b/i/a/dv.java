// Stand-in for the holder the optimizer used for Play Core's app-update component singleton (short name
// e.c.b.b.i.a.dv): c = the component, g(..) = the "must be set" check of the component builder.
package e.c.b.b.i.a;

import e.c.b.d.a.a.r;

public class dv {

    public static r c;

    public static void g(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
