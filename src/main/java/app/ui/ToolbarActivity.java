package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import d.z.Utils;

import app.prefs.PrefsManager;

/**
 *
 * This class is the base class for all the Activities in the project
 * It has functionality like hide progress dialog,toast,etc
 *
 */

public class ToolbarActivity extends AppCompatActivity {

  /**
   * Assigned in onCreate after super.onCreate, so it is null until then.
   */
  public  PrefsManager prefs;

    /**
     * Set by setupToolbar. It stays null when the layout has no R.id.toolBar view, and
     * setBackButtonVisible then does nothing.
     */
    public Toolbar toolbar;

   public   ProgressDialog progressDialog;

    /**
     * The layout is inflated with the given context, but the Toast itself is built on
     * MyApp.instance. Any exception, such as a layout without R.id.text, is printed and no toast
     * appears. The toast sits 200 px above the bottom edge.
     */
    public static void showToast(Context context, String message) {

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_toast, null);

            TextView text = layout.findViewById(R.id.text);

            text.setText(message);

            Toast toast = new Toast(MyApp.instance);
            toast.setGravity(Gravity.BOTTOM, 0, 200);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With clearStack, popBackStackImmediate() runs on the manager before this transaction is
     * committed, and an exception from it propagates. The new fragment is added to the R.id.fragment
     * container. If commit() throws IllegalStateException, commitAllowingStateLoss() is tried once
     * and its failure is only printed. Other exceptions from commit() propagate.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean clearStack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        if (clearStack)
            fragmentManager.popBackStackImmediate();
        if (addToBackStack) {
            // Add to the back stack only when the transaction allows it
            boolean allowed = fragmentTransaction.mAllowAddToBackStack;
            // When mAllowAddToBackStack is false, the back-stack request is dropped without any error.
            if (allowed) {
                if (!allowed) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                fragmentTransaction.mAddToBackStack = true;
                fragmentTransaction.mName = null;
            }
        }
        fragmentTransaction.doAddOp(R.id.fragment, fragment, null, 1);
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            try {
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception onStateExp) {
                onStateExp.printStackTrace();
            }
        }
    }

    /**
     * Here addToBackStack does not set mAddToBackStack on the transaction. It calls enqueueAction
     * on the manager before the replace, and an IllegalStateException from that call is only
     * printed. The commit fallback works as in addFragment.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);

        if (addToBackStack) {
            try {
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 1), false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        fragmentTransaction.replace(R.id.fragment, fragment);
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            try {
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception onStateExp) {
                onStateExp.printStackTrace();
            }
        }
    }

    /**
     * Uses the same commit fallback as addFragment, but replaces rather than adds. An exception
     * from popBackStackImmediate() is printed instead of propagating.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack, boolean removeFromBackstack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        if (removeFromBackstack) {
            try {
                fragmentManager.popBackStackImmediate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (addToBackStack) {
            // Add to the back stack only when the transaction allows it
            boolean allowed = fragmentTransaction.mAllowAddToBackStack;
            if (allowed) {
                if (!allowed) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                fragmentTransaction.mAddToBackStack = true;
                fragmentTransaction.mName = null;
            }
        }
        fragmentTransaction.replace(R.id.fragment, fragment);
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            try {
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception onStateExp) {
                onStateExp.printStackTrace();
            }
        }

    }


    /**
     * Does nothing until setupToolbar has found a toolbar. The navigation button routes to
     * onBackPressed.
     */
    public void setBackButtonVisible(boolean visible) {
        if (toolbar != null) {
            if (visible) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            } else
                toolbar.setNavigationIcon(null);

        }
    }

    public void hideKeyboard() {

        // Only when a view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the call is skipped.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network counts as disconnected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        // Notify the user that there is no connection
        if (!isConnected && !isFinishing()) {
            Utils.showNoInternetDialog(this);
        }

        return isConnected;
    }

    /**
     * Throws IllegalStateException when the window decor already supplies an action bar, as the
     * message states. The title comes from the Activity when the host is one, otherwise from
     * delegate.mTitle.
     */
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        if (toolbar != null) {
            // Use the toolbar as the support action bar
            AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
            if (delegate.mHost instanceof Activity) {
                delegate.initWindowDecorActionBar();
                ActionBar actionBar = delegate.mActionBar;
                if (actionBar instanceof WindowDecorActionBar) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                }
                delegate.mMenuInflater = null;
                if (actionBar != null) {
                    actionBar.onDestroy();
                }
                delegate.mActionBar = null;
                if (toolbar != null) {
                    Object host = delegate.mHost;
                    ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                    delegate.mActionBar = toolbarActionBar;
                    delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
                } else {
                    delegate.mAppCompatWindowCallback.mActionBarCallback = null;
                }
                delegate.invalidateOptionsMenu();
            }
            // The title is set to an empty string, so the toolbar shows none until setToolbarTitle
            // is called.
            ActionBar supportActionBar = getSupportActionBar();
            // Hide the default title
            supportActionBar.setTitle("");
        }

    }

    /**
     * Ignored when no support action bar is installed.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PrefsManager.getInstance(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed here so its window is
        // not leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
