/*
 * Handles the confirm button of an import-by-link dialog: a non-blank link is passed to the
 * fragment's importFromUrl and the dialog closes, while a blank one shows the import hint as a
 * toast.
 */
package app.api.response;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ab.apiclient.R;

public class ImportLinkClickListener implements View.OnClickListener {

    public final CollectionFragment activity;
    public final EditText nameInput;
    public final Dialog dialog;

    public ImportLinkClickListener(CollectionFragment activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Blank means empty after trimming; the untrimmed text is what importFromUrl receives.
        if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            activity.importFromUrl(nameInput.getText().toString());
            dialog.dismiss();
        } else {
            activity.showToast(activity.getResources().getString(R.string.hint_import_link));
        }
    }
}
