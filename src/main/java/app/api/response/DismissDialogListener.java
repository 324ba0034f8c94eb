/*
 * Click listener that only closes the dialog it was given; the CollectionFragment argument is
 * accepted but not stored.
 */
package app.api.response;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {


    public final Dialog dialog;

    public DismissDialogListener(CollectionFragment collectionFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
