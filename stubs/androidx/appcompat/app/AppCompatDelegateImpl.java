// Stand-in for androidx AppCompatDelegateImpl: the state the inlined setSupportActionBar in
// ToolbarActivity.setupToolbar works on.
package androidx.appcompat.app;

import android.app.Activity;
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
