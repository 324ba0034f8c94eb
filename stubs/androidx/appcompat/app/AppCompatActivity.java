// Stand-in for androidx AppCompatActivity on the framework android.app.Activity. Its back dispatcher's
// onBackPressed() (what super.onBackPressed() does here) pops the fragment back stack when there is one, as the
// fragment manager's back callback does, and otherwise runs the Activity's own back handling.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(() -> {
        if (!getFragmentManager().isStateSaved() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    });

    private FragmentManager fragmentManager;
    private AppCompatDelegateImpl delegate;

    /** The Activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl d = getDelegate();
        d.initWindowDecorActionBar();
        return d.mActionBar;
    }

    /** Back goes through the dispatcher. */
    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    /** The support action bar (the Toolbar) owns the options menu once installed. */
    @Override
    public void invalidateOptionsMenu() {
        if (delegate != null && delegate.mActionBar != null) {
            delegate.invalidateOptionsMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }
}
