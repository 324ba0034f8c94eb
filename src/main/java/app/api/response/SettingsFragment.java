/*
 * Settings screen that loads saved preferences into its controls and writes each change straight
 * back: three timeout fields, cache, SSL and redirect check boxes, and a history-clearing
 * schedule. onCreateView inflates the binding, and onViewCreated then fills every control from
 * storage before attaching its listener, so restoring state triggers no writes or side effects.
 * Unchecking the cache box also deletes cached response files. Two further views open
 * GlobalVariableActivity and an info dialog.
 */
package app.api.response;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.BaseFragment;
import app.ui.ToolbarActivity;
import app.databinding.SettingsFragmentBinding;
import app.prefs.PrefsManager;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.ui.GlobalVariableActivity;

import java.io.File;

public class SettingsFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by onViewCreated and the dialog code, so it is null until the
     * view has been created.
     */
    public SettingsFragmentBinding binding;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null from the start.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        return binding.getRoot();
    }

    /**
     * Runs on every resume, so the title is restored after returning from another screen. The host
     * context must be a ToolbarActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity)context).setToolbarTitle(getResources().getString(R.string.strSettings));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored timeouts are shown as text and default to 10 when never saved. The watchers below
        // are attached afterwards, so this initial fill stores nothing back.
        binding.etTimeoutConnection.setText(prefs.getInt("TIMEOUT_CONNECTION", 10)+"");
        binding.etTimeoutRead.setText(prefs.getInt("TIMEOUT_READ", 10)+"");
        binding.etTimeoutWrite.setText(prefs.getInt("TIMEOUT_WRITE", 10)+"");

        // Set before the listener exists, so restoring an unchecked state does not run the
        // cache-clearing code below.
        binding.chkCache.setChecked(prefs.getBoolean("IS_CACHE_REQUEST"));

        binding.chkCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBoolean("IS_CACHE_REQUEST", isChecked);
                if (!isChecked) {
                    // turning the cache off drops the cached responses
                    File dir = new File(MyApp.instance.getCacheDir() , "response");
                    // Only direct entries of the response folder are deleted, each with its own
                    // delete call, and the folder itself stays. list() returns null when the
                    // folder cannot be read, hence the check.
                    if (dir.exists()) {
                        String[] children = dir.list();
                        if (children != null) {
                            for (String child : children) {
                                new File(dir.getPath(), child).delete();
                            }
                        }
                    }
                }
            }
        });

        binding.chkDisableSSL.setChecked(prefs.getBoolean("IS_DISABLE_SSL"));

        binding.chkDisableSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBoolean("IS_DISABLE_SSL", isChecked);
            }
        });

        // Read through PrefsManager.prefs with an explicit default of true, so redirects start
        // enabled. The other boxes use the one-argument getBoolean instead.
        binding.chkAutoRedirect.setChecked(PrefsManager.prefs.getBoolean("AUTO_FOLLOW_REDIRECTS", true));

        binding.chkAutoRedirect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBoolean("AUTO_FOLLOW_REDIRECTS", isChecked);
            }
        });

        binding.etTimeoutConnection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field, or text that isn't a whole number of up to nine digits, leaves
                // the stored timeout unchanged, so clearing the text does not reset it.
                if (charSequence.toString().matches("\\d{1,9}")) {
                    prefs.putInt("TIMEOUT_CONNECTION", Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etTimeoutRead.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The pattern admits at most 999999999, which is below Integer.MAX_VALUE
                // (2147483647), so parseInt cannot overflow. Input such as "12a" or ten digits
                // fails the match, and the old value stays.
                if (charSequence.toString().matches("\\d{1,9}")) {
                    prefs.putInt("TIMEOUT_READ", Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etTimeoutWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().matches("\\d{1,9}")) {
                    prefs.putInt("TIMEOUT_WRITE", Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Defaults to "never" when unset. A stored value other than these four leaves the radio
        // buttons as the layout set them.
        String clearHistoryData = PrefsManager.prefs.getString("CLEAR_HISTORY", "never");
        if (clearHistoryData.equals("never")) {
            binding.rbtNever.setChecked(true);
        } else if (clearHistoryData.equals("daily")) {
            binding.rbtDaily.setChecked(true);
        } else if (clearHistoryData.equals("weekly")) {
            binding.rbtWeekly.setChecked(true);
        } else if (clearHistoryData.equals("monthly")) {
            binding.rbtMonthly.setChecked(true);
        }

        // Attached after the restore above, so checking the saved button does not write the same
        // value back. Any other id, such as -1 when the group is cleared, stores nothing.
        binding.rbtGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rbtNever) {
                    prefs.putString("CLEAR_HISTORY", "never");
                } else if (checkedId == R.id.rbtDaily) {
                    prefs.putString("CLEAR_HISTORY", "daily");
                } else if (checkedId == R.id.rbtWeekly) {
                    prefs.putString("CLEAR_HISTORY", "weekly");
                } else if (checkedId == R.id.rbtMonthly) {
                    prefs.putString("CLEAR_HISTORY", "monthly");
                }
            }
        });

        binding.llGlobalVariable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GlobalVariableActivity.class));
            }
        });

        binding.imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalVariableInfoDialog();
            }
        });
    }

    /**
     * Builds a new untitled dialog on each call. Its OK button is handed to
     * SettingsDialogDismissListener along with this fragment and the dialog.
     */
    private void showGlobalVariableInfoDialog() {
        final Dialog initDialog = new Dialog(context, R.style.AppDialog);
        initDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog.setContentView(R.layout.dialog_gloabal_variable_info);
        View btnOk = initDialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new SettingsDialogDismissListener(this, initDialog));
        initDialog.show();
    }
}
