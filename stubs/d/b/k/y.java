// Stand-in for androidx WindowDecorActionBar (short name y): the action bar the window decor supplies when the theme
// asks for one; it wraps the framework android.app.ActionBar.
package d.b.k;

import android.app.ActionBar;
import android.app.Activity;

public class y extends b {
    private final ActionBar actionBar;

    public y(Activity activity) {
        actionBar = activity.getActionBar();
    }

    @Override
    public void n(CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public boolean invalidateOptionsMenu() {
        return false;
    }
}
