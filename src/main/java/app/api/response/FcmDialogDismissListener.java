/*
 * Closes the given dialog whenever the view this listener is attached to gets clicked.
 */
package app.api.response;

import android.app.Dialog;
import android.view.View;

public class FcmDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The fragment argument is ignored; only the dialog is kept.
     */
    public FcmDialogDismissListener(FcmFragment context, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
