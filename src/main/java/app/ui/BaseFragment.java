package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import d.z.Utils;

import app.prefs.PrefsManager;

public class BaseFragment extends Fragment {


    public ProgressDialog progressDialog;
    public PrefsManager prefs;
    /**
     * Assigned in X and null until then. isNetworkAvailable, hideKeyboard, showProgressDialog and
     * the prefs setup in onCreate all depend on it.
     */
    public Context context;



    /**
     * Throws NullPointerException if called before X has run. The notice is skipped when getActivity() is
     * null or finishing.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        // Notify the user that there is no connection
        if (!isConnected && getActivity() != null && !getActivity().isFinishing()) {
            Utils.showNoInternetDialog(context);
        }

        return isConnected;
    }



    public void hideKeyboard() {
        try {
            // A null or non-Activity context throws here, and the catch only prints it.
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns true for empty or whitespace-only text, such as "   ", after focusing the field and
     * showing the message resource.
     */
    public boolean checkEmptyField(EditText editTxt, int message) {
        if (TextUtils.isEmpty(editTxt.getText().toString().trim())) {
            editTxt.requestFocus();
            showToast(getResources().getString(message));
            return true;
        } else
            return false;
    }

    /**
     * Any failure is printed, and the ad is then neither hidden nor loaded. This includes prefs
     * still being null before onCreate has run.
     */
    public void loadAd(AdView adView) {
        try {
            if (prefs.getBoolean("IN_APP_PURCHASED")) {
                adView.setVisibility(View.GONE);
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(new AdRequest(builder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PrefsManager.getInstance(context);

    }

    // show progress dialog
    public void showProgressDialog(String msg) {
        // An existing dialog is dismissed but reused, so the message is set only when the dialog
        // is first created and later msg values are ignored. A null or empty msg falls back to
        // R.string.strLoading.
        try {
            if (progressDialog != null)
                hideProgressDialog();

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);


                progressDialog.setMessage(TextUtils.isEmpty(msg) ? getResources().getString(R.string.strLoading) : msg);
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // hide progress dialog
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // show app custom toast
    public void showToast(final String message) {
        // Dropped silently unless the fragment is added and getActivity() is non-null. Posting through
        // runOnUiThread lets callers use it from any thread.
        if (isAdded() && getActivity() != null) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    LayoutInflater inflater = getLayoutInflater();

                    View layout = inflater.inflate(R.layout.custom_toast, null);
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(message);

                    Toast toast = new Toast(MyApp.instance);
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();

                }
            });
        }
    }

}
