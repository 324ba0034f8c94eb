/*
 * Replaces the whole URL field with the chosen variable written as {{key}}. The which argument is
 * used as an index into the fragment's globalVariables, so that list must be in the same order as
 * the dialog's items.
 */
package app.api.response;

import android.content.DialogInterface;

public class VariableInsertListener implements DialogInterface.OnClickListener {
    public final ApiEditFragment owner;

    public VariableInsertListener(ApiEditFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.binding.etUrl.setText("{{" + owner.globalVariables.get(which).key + "}}");
        dialog.dismiss();
    }
}
