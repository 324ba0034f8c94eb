// Stand-in for androidx AppCompatActivity (short name k) on the framework android.app.Activity.
// z() = getSupportFragmentManager, D() = getDelegate, E() = getSupportActionBar, field h = the back dispatcher:
// its a() (what super.onBackPressed() does here) pops the fragment back stack when there is one, as the fragment
// manager's back callback does, and otherwise runs the Activity's own back handling.
package d.b.k;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class k extends Activity {
    public final OnBackPressedDispatcher h = new OnBackPressedDispatcher(() -> {
        if (!getFragmentManager().isStateSaved() && z().I() > 0) {
            z().V();
        } else {
            super.onBackPressed();
        }
    });

    private FragmentManager fragmentManager;
    private n delegate;

    /** getSupportFragmentManager(): the Activity's fragment manager. */
    public FragmentManager z() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    /** getDelegate(). */
    public n D() {
        if (delegate == null) {
            delegate = new n(this);
        }
        return delegate;
    }

    /** getSupportActionBar(). */
    public b E() {
        n d = D();
        d.F();
        return d.j;
    }

    /** Back goes through the dispatcher h. */
    @Override
    public void onBackPressed() {
        h.a();
    }

    /** The support action bar (the Toolbar) owns the options menu once installed. */
    @Override
    public void invalidateOptionsMenu() {
        if (delegate != null && delegate.j != null) {
            delegate.g();
        } else {
            super.invalidateOptionsMenu();
        }
    }
}
