/*
 * Handles the confirm click of a dialog that asks for a link. Blank or whitespace-only input only
 * shows a hint toast and keeps the dialog open. Otherwise the dialog closes and
 * JsonViewActivity.downloadJson gets the text.
 */
package app.api.response;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.ToolbarActivity;

import com.ab.apiclient.R;
import com.ab.apiclient.ui.JsonViewActivity;

public class LinkDialogListener implements View.OnClickListener {
    public final EditText input;
    public final Dialog dialog;
    public final JsonViewActivity activity;
    public LinkDialogListener(JsonViewActivity jsonViewActivity, EditText inputText, Dialog linkDialog) {
        this.activity = jsonViewActivity;
        this.input = inputText;
        this.dialog = linkDialog;
    }
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(input.getText().toString().trim()))
            ToolbarActivity.showToast(activity,activity.getResources().getString(R.string.hint_enter_link));
        else {
            dialog.dismiss();
            // The untrimmed text is passed on; trimming only decides whether the input counts as
            // blank.
            JsonViewActivity.downloadJson(activity,input.getText().toString());
        }
    }
}
