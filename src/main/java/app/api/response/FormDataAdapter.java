/*
 * Edits a list of form-data fields in a RecyclerView, with one extra row at the end for entering a
 * new field. Rows bound to the list edit existing FormDataModel objects in place, while the last
 * row edits the separate newFormData object until its add button is used. Text watchers on each
 * holder write keys and values straight into the model for the holder's current position. Click
 * and spinner listeners built during bind handle type changes, file picks, adding and removing.
 * Setting textOnly hides the type spinner and forces each bound model to text.
 */
package app.api.response;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.databinding.AddRowFormBase;

import d.z.Utils;

public class FormDataAdapter extends RecyclerView.Adapter {
    /**
     * Fields already added; positions 0 to size minus one map onto this list.
     */
    public ArrayList<ApiModel.ApiRequest.BodyModel.FormDataModel> formData;
    /**
     * Model behind the trailing entry row, kept apart from formData.
     */
    public ApiModel.ApiRequest.BodyModel.FormDataModel newFormData;
    public FormDataListener listener;
    public Context context;
    public boolean textOnly = false;

    public FormDataAdapter() {
        this.formData = new ArrayList();
        newFormData = new ApiModel.ApiRequest.BodyModel.FormDataModel();
    }


    @Override
    public int getItemCount() {
        // the last row is the entry for a new item
        int itemCount = 1;
        if (formData != null) {
            // With two fields, itemCount is three and position 2 is the entry row.
            itemCount = formData.size() + 1;
        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        AddRowFormBase addRowFormBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_formdata, parent, false);

        return new FormDataViewHolder(addRowFormBase);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hold, final int position) {
        final FormDataViewHolder holder = (FormDataViewHolder) hold;
        final ApiModel.ApiRequest.BodyModel.FormDataModel headerModel;
        // The row whose position equals the list size is the entry row: it shows the add button
        // and hides remove, the reverse of every other row.
        if (formData.size() == position) {
            headerModel = newFormData;
            holder.binding.addButton.setVisibility(View.VISIBLE);
            holder.binding.removeButton.setVisibility(View.GONE);
        } else {
            headerModel = formData.get(position);
            holder.binding.addButton.setVisibility(View.GONE);
            holder.binding.removeButton.setVisibility(View.VISIBLE);
        }
        if (textOnly) {
            // This writes into the model itself, not just the view, so a file field bound while
            // textOnly is set becomes a text field.
            headerModel.type = "text";
            holder.binding.typeSpinner.setVisibility(View.GONE);
        } else {
            holder.binding.typeSpinner.setVisibility(View.VISIBLE);
        }
        holder.binding.keyEdit.setText(headerModel.key);
        Gson gson = new Gson();
        gson.toJson(headerModel);
        // Type file shows a tappable label in place of the value field and selects spinner entry
        // 1; any other type, null included, selects entry 0 and shows the text value.
        if ("file".equals(headerModel.type)) {
            holder.binding.valueEdit.setVisibility(View.GONE);
            holder.binding.fileLabel.setVisibility(View.VISIBLE);
            holder.binding.typeSpinner.setSelection(1);
            String fileName = "Select Files";
            // An empty or null src keeps the prompt Select Files; otherwise the label shows the
            // name Utils.getFileName derives from the path.
            if (!TextUtils.isEmpty(headerModel.src)) {
                fileName = Utils.getFileName(headerModel.src);
            }
            holder.binding.fileLabel.setText(fileName);
        } else {
            holder.binding.valueEdit.setVisibility(View.VISIBLE);
            holder.binding.fileLabel.setVisibility(View.GONE);
            holder.binding.typeSpinner.setSelection(0);
            holder.binding.valueEdit.setText(headerModel.value);
        }
        // These listeners are rebuilt on every bind so they capture the model and position of the
        // row now shown in this recycled holder.
        holder.binding.typeSpinner.setOnItemSelectedListener(new FormDataTypeListener(this, headerModel, holder));
        holder.binding.fileLabel.setOnClickListener(new FilePickClickListener(this, headerModel, position));
        holder.binding.addButton.setOnClickListener(new AddFormDataClickListener(this, headerModel, holder));
        holder.binding.removeButton.setOnClickListener(new RemoveRowClickListener(this, position));
    }

    public interface FormDataListener {

    }

    /**
     * The text watchers are attached once per holder. They find their target through
     * getAdapterPosition() on each edit rather than through a position fixed at bind time.
     */
    public class FormDataViewHolder extends RecyclerView.ViewHolder {
        public AddRowFormBase binding;

        public FormDataViewHolder(AddRowFormBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.keyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // When getAdapterPosition() equals formData.size() the key goes to newFormData.
                    // Any other value indexes into formData.
                    if (formData.size() == getAdapterPosition()) {
                        newFormData.key = s.toString();
                    } else {
                        formData.get(getAdapterPosition()).key = s.toString();
                    }
                }
            });
            binding.valueEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (formData.size() == getAdapterPosition()) {
                        newFormData.value = s.toString();
                    } else {
                        formData.get(getAdapterPosition()).value = s.toString();
                    }
                }
            });
        }
    }

}
