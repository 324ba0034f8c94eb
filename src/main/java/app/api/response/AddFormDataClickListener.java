/*
 * Validates the draft form-data row and, if it passes, appends a copy of it to the adapter's list
 * and resets the adapter's shared draft. The checks run in order, so only the first failure shows
 * a toast and nothing is added.
 */
package app.api.response;

import android.text.TextUtils;
import android.view.View;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import app.ui.ToolbarActivity;

public class AddFormDataClickListener implements View.OnClickListener {
    public final FormDataAdapter adapter;
    public final ApiModel.ApiRequest.BodyModel.FormDataModel model;
    public final FormDataAdapter.FormDataViewHolder holder;

    public AddFormDataClickListener(FormDataAdapter adapter, ApiModel.ApiRequest.BodyModel.FormDataModel model, FormDataAdapter.FormDataViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(model.key)){
            ToolbarActivity.showToast(adapter.context,"Please enter key");
        }else if("text".equals(model.type) && TextUtils.isEmpty(model.value)){
            ToolbarActivity.showToast(adapter.context,"Please enter value");
        }else if("file".equals(model.type) && TextUtils.isEmpty(model.src)){
            ToolbarActivity.showToast(adapter.context,"Please select file");
        }else{
            // The row is added as a new object, so clearing newFormData afterwards does not blank
            // the added entry.
            ApiModel.ApiRequest.BodyModel.FormDataModel dataModel=new ApiModel.ApiRequest.BodyModel.FormDataModel();
            dataModel.key=model.key;
            dataModel.type=model.type;
            dataModel.value=model.value;
            dataModel.src=model.src;
            adapter.formData.add(dataModel);
            adapter.newFormData.key="";
            adapter.newFormData.value="";
            adapter.newFormData.src="";
            adapter.newFormData.type="text";
            holder.binding.fileLabel.setText(adapter.context.getResources().getString(R.string.strSelectFile));
            adapter.notifyDataSetChanged();
        }
    }
}
