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
        SaveDialogFragment.newInstance(model).X0(owner.u(), "");
    }
}
