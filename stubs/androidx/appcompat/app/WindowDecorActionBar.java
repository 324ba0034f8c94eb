// Stand-in for androidx WindowDecorActionBar: the action bar the window decor supplies when the theme
// asks for one; it wraps the framework android.app.ActionBar.
package androidx.appcompat.app;

import android.app.Activity;

public class WindowDecorActionBar extends ActionBar {
    private final android.app.ActionBar actionBar;

    public WindowDecorActionBar(Activity activity) {
        actionBar = activity.getActionBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public boolean invalidateOptionsMenu() {
        return false;
    }
}
