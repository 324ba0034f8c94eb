/*
 * Reacts to the type spinner on one form-data row. It writes the chosen type into that row's model
 * and shows either the text field or the file label in the row's view holder.
 */
package app.api.response;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ab.apiclient.models.ApiModel;

import d.z.Utils;

public class FormDataTypeListener implements AdapterView.OnItemSelectedListener {

    public final FormDataAdapter.FormDataViewHolder holder;
    public final ApiModel.ApiRequest.BodyModel.FormDataModel formData;

    public FormDataTypeListener(FormDataAdapter host, ApiModel.ApiRequest.BodyModel.FormDataModel data, FormDataAdapter.FormDataViewHolder holder) {
        this.formData = data;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id){
        // Position 0 means text, and every other position means file; switching back to text
        // restores the stored value into the field.
        if (position == 0) {
            formData.type = "text";
            holder.binding.valueEdit.setVisibility(View.VISIBLE);
            holder.binding.fileLabel.setVisibility(View.GONE);
            holder.binding.valueEdit.setText(formData.value);

        } else {
            formData.type = "file";
            holder.binding.valueEdit.setVisibility(View.GONE);
            holder.binding.fileLabel.setVisibility(View.VISIBLE);
            // Shows only the file name of the stored source path, or the prompt when no file has
            // been chosen yet.
            holder.binding.fileLabel.setText(!TextUtils.isEmpty(formData.src) ? Utils.getFileName(formData.src) : "Select Files");
        }
    }
    public void onNothingSelected(AdapterView<?> adapterView){}

}
