// Stand-in for androidx ToolbarActionBar: a Toolbar used as the action bar. Its title is the
// toolbar's title, and its options menu is the toolbar's menu, filled and served by the window callback (the
// Activity: onCreateOptionsMenu / onPrepareOptionsMenu / onOptionsItemSelected, with its fragments).
// mMenuCallback is the listener that passes toolbar menu clicks to the window callback.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    public final Toolbar.OnMenuItemClickListener mMenuCallback;

    private final Toolbar toolbar;
    private final Window.Callback callback;
    private final Runnable menuInvalidator = this::populateOptionsMenu;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.AppCompatWindowCallback windowCallback) {
        this.toolbar = toolbar;
        callback = windowCallback.wrapped;
        mMenuCallback = item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(mMenuCallback);
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public boolean invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.post(menuInvalidator);
        return true;
    }

    @Override
    public void onDestroy() {
        toolbar.removeCallbacks(menuInvalidator);
    }

    private void populateOptionsMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
        }
    }
}
