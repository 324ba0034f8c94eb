/*
 * Same logic as ConfirmDialogAltListener: it calls onConfirm when a callback exists and otherwise
 * dismisses the dialog, whichever button was pressed.
 */
package app.prefs;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;
    public ConfirmDialogListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.onConfirm(dialogInterface);
        } else {
            dialogInterface.dismiss();
        }
    }
}
