// Stand-in for androidx AppCompatDelegateImpl (short name n): the state the inlined setSupportActionBar in
// ToolbarActivity.setupToolbar works on. Fields: e_4 = mHost, j = mActionBar, k_2 = mMenuInflater, l = mTitle,
// h = mAppCompatWindowCallback (its d_4 = mActionBarCallback). F() = initWindowDecorActionBar, g() = invalidateOptionsMenu.
// Also holds f_2, the optimizer's holder of two merged static Room helpers (see below).
package d.b.k;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.Window;
import android.widget.Toolbar;

public class n {
    public Object e_4;
    public b j;
    public MenuInflater k_2;
    public CharSequence l;
    public AppCompatWindowCallback h;

    public n(Activity activity) {
        e_4 = activity;
        h = new AppCompatWindowCallback(activity);
    }

    /** initWindowDecorActionBar(): the window decor's own action bar, when the theme gives the window one. */
    public void F() {
        if (j == null && e_4 instanceof Activity && ((Activity) e_4).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            j = new y((Activity) e_4);
        }
    }

    /** invalidateOptionsMenu(). */
    public void g() {
        if (j != null) {
            j.invalidateOptionsMenu();
        }
    }

    /**
     * f_2 stands for the optimizer's holder of merged static helpers: y = Room.databaseBuilder,
     * A = DBUtil.dropFtsSyncTriggers.
     */
    public static final class f_2 {
        public static <T extends d.v.p> d.v.p.a<T> y(Context context, Class<T> klass, String name) { return new d.v.p.a<>(context, klass, name); }
        public static void A(d.x.a.b db) { d.v.p.dropFtsSyncTriggers(db); }
    }

    /** AppCompatWindowCallback: wraps the window callback (the Activity) that the support action bar's menu calls. */
    public static class AppCompatWindowCallback {
        /** mActionBarCallback: the support action bar's menu callback. */
        public Toolbar.OnMenuItemClickListener d_4;

        /** getWrapped(). */
        public final Window.Callback wrapped;

        public AppCompatWindowCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }
    }
}
