// Stand-in for androidx AppCompatDelegateImpl (short name n): the state the inlined setSupportActionBar in
// ToolbarActivity.setupToolbar works on. Fields: e_4 = mHost, j = mActionBar, k_2 = mMenuInflater, l = mTitle,
// h = mAppCompatWindowCallback (its d_4 = mActionBarCallback). F() = initWindowDecorActionBar, g() = invalidateOptionsMenu.
// Also holds f_2, the optimizer's holder of two merged static Room helpers (see below).
package d.b.k;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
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

    /** AppCompatWindowCallback: passes every window callback to the wrapped one (the Activity). */
    public static class AppCompatWindowCallback implements Window.Callback {
        /** mActionBarCallback: the support action bar's menu callback. */
        public Toolbar.OnMenuItemClickListener d_4;

        private final Window.Callback wrapped;

        public AppCompatWindowCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            return wrapped.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return wrapped.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            wrapped.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrapped.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrapped.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            wrapped.onActionModeFinished(mode);
        }
    }
}
