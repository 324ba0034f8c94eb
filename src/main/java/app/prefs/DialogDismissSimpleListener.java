/*
 * Dismisses the dialog when any of its buttons is clicked.
 */
package app.prefs;

import android.content.DialogInterface;

public class DialogDismissSimpleListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
