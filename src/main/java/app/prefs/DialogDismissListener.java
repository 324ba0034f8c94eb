/*
 * Closes the dialog on any button click; the button index is ignored.
 */
package app.prefs;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
