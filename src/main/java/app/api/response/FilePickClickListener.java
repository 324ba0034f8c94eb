/*
 * Launches a system file picker for one form-data row of the edit fragment. The row and its
 * position are stored on the fragment before the picker starts, and both launch attempts use
 * request code 25.
 */
package app.api.response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.ab.apiclient.models.ApiModel;

public class FilePickClickListener implements View.OnClickListener {
    public final FormDataAdapter adapter;
    public final ApiModel.ApiRequest.BodyModel.FormDataModel model;
    public final int  position;

    public FilePickClickListener(FormDataAdapter adapter, ApiModel.ApiRequest.BodyModel.FormDataModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener, and a listener that is set is expected to be an
        // ApiEditFragment.
        if(adapter.listener!=null){
            ApiEditFragment fragment = (ApiEditFragment) adapter.listener;
            fragment.selectedFormData = model;
            fragment.selectedFormDataPosition = position;
            try {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                fragment.startActivityForResult(intent, 25);
            } catch (ActivityNotFoundException e) {
                // fall back to GET_CONTENT when no document picker is available
                try {
                    // The fallback uses the same type and request code, so the result arrives the
                    // same way whichever picker ran.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    fragment.startActivityForResult(intent, 25);
                } catch (Exception ex) {
                    e.printStackTrace();
                    // If the fallback launch also fails, its message is shown as a toast.
                    fragment.showToast(ex.getMessage());
                }
            }
        }
    }
}
