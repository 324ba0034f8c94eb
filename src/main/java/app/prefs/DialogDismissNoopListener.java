/*
 * Button listener whose click dismisses the dialog, regardless of which button.
 */
package app.prefs;

import android.content.DialogInterface;

public class DialogDismissNoopListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
