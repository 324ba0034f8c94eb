/*
 * Closes the dialog, then passes the captured ApiModel and the owning fragment to the static
 * ApiEditFragment.applyModel, so the editor takes in that model.
 */
package app.api.response;

import android.app.Dialog;
import android.view.View;

import com.ab.apiclient.models.ApiModel;

public class DialogApplyClickListener implements View.OnClickListener {
    public final ApiEditFragment owner;
    public final Dialog dialog;
    public final ApiModel model;

    public DialogApplyClickListener(ApiEditFragment owner, Dialog dialog, ApiModel model) {
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ApiEditFragment.applyModel(owner, model);
    }
}
