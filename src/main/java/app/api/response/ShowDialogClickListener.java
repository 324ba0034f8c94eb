package app.api.response;

import android.app.Dialog;
import android.view.View;

import com.ab.apiclient.models.ApiModel;

public class ShowDialogClickListener implements View.OnClickListener {
    public final ApiEditFragment owner;
    public final Dialog dialog;
    public final ApiModel model;

    public ShowDialogClickListener(ApiEditFragment owner, Dialog dialog, ApiModel model) {
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Closes this dialog before SaveDialogFragment is shown for the same model.
        dialog.dismiss();
        // The callback writes the new row's id back, so the editor then holds the saved copy.
        SaveDialogFragment saveDialog = SaveDialogFragment.newInstance(model);
        saveDialog.callback = new ApiModelHolder(owner, model);
        saveDialog.show(owner.getChildFragmentManager(), "");
    }
}
