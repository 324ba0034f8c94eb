/*
 * Dialog button listener that dismisses the dialog, whichever button index fired.
 */
package app.prefs;

import android.content.DialogInterface;

public class DialogDismissAltListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
