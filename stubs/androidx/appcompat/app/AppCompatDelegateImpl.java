// Stand-in for androidx AppCompatDelegateImpl: the state the inlined setSupportActionBar in
// ToolbarActivity.setupToolbar works on.
// Also holds f_2, the optimizer's holder of two merged static Room helpers (see below).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.Window;
import android.widget.Toolbar;

public class AppCompatDelegateImpl {
    public Object mHost;
    public ActionBar mActionBar;
    public MenuInflater mMenuInflater;
    public CharSequence mTitle;
    public AppCompatWindowCallback mAppCompatWindowCallback;

    public AppCompatDelegateImpl(Activity activity) {
        mHost = activity;
        mAppCompatWindowCallback = new AppCompatWindowCallback(activity);
    }

    /** The window decor's own action bar, when the theme gives the window one. */
    public void initWindowDecorActionBar() {
        if (mActionBar == null && mHost instanceof Activity && ((Activity) mHost).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            mActionBar = new WindowDecorActionBar((Activity) mHost);
        }
    }

    public void invalidateOptionsMenu() {
        if (mActionBar != null) {
            mActionBar.invalidateOptionsMenu();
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
        /** The support action bar's menu callback. */
        public Toolbar.OnMenuItemClickListener mActionBarCallback;

        /** getWrapped(). */
        public final Window.Callback wrapped;

        public AppCompatWindowCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }
    }
}
