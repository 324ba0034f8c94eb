/*
 * Closes the dialog it was built with on click; the settings fragment passed in is not kept.
 */
package app.api.response;

import android.app.Dialog;
import android.view.View;

public class SettingsDialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public SettingsDialogDismissListener(SettingsFragment settingsFragment, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
