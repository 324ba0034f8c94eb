/*
 * Dialog button listener that passes the dialog to the callback's onConfirm. With a null callback
 * it just dismisses the dialog; otherwise closing is left to onConfirm.
 */
package app.prefs;

import android.content.DialogInterface;

public class ConfirmDialogAltListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;
    public ConfirmDialogAltListener(DialogCallback callback) {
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
