// Stand-in for androidx ToolbarActionBar (short name v): a Toolbar used as the action bar. Its title is the
// toolbar's title, and its options menu is the toolbar's menu, filled and served by the window callback (the
// Activity: onCreateOptionsMenu / onPrepareOptionsMenu / onOptionsItemSelected, with its fragments).
// Field c = mMenuCallback, the listener that passes toolbar menu clicks to the window callback.
package d.b.k;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class v extends b {
    public final Toolbar.OnMenuItemClickListener c;

    private final Toolbar toolbar;
    private final Window.Callback callback;
    private final Runnable menuInvalidator = this::populateOptionsMenu;

    public v(Toolbar toolbar, CharSequence title, n.AppCompatWindowCallback windowCallback) {
        this.toolbar = toolbar;
        callback = windowCallback.wrapped;
        c = item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(c);
        toolbar.setTitle(title);
    }

    @Override
    public void n(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public boolean invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.post(menuInvalidator);
        return true;
    }

    @Override
    public void h() {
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
