// Stand-in for Play Core's app-update component (short name e.c.b.d.a.a.r): f provides the AppUpdateManager
// (f.a() = get()).
package e.c.b.d.a.a;

public class r {

    public final a f;

    public r(g_2 module) {
        f = new a(new b());
    }

    public static class a {
        private final b manager;

        a(b manager) {
            this.manager = manager;
        }

        public b a() {
            return manager;
        }
    }
}
