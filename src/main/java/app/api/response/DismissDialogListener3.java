package app.api.response;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener3 implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDialogListener3(SettingsFragment settingsFragment, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
