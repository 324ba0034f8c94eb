/*
 * Click listener that dismisses the Dialog given to its constructor whenever a view it is set on
 * is clicked.
 */
package app.api.response;

import android.app.Dialog;
import android.view.View;

import com.ab.apiclient.ui.JsonViewActivity;

public class JsonViewDialogDismissListener implements View.OnClickListener {
    public final JsonViewActivity activity;
    public final Dialog dialog;
    public JsonViewDialogDismissListener(JsonViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
