/*
 * Backs an editable list of request headers, one row per HeaderData with key and value fields plus
 * remove, key-picker and value-picker icons. The rows edit the list in place: text watchers
 * installed once per view holder write each keystroke into the entry at the holder's current
 * adapter position, so the headers list always reflects what is typed. The click listeners receive
 * this adapter and the holder, and reach the shared context and headers through them.
 */
package app.api.response;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;

import app.databinding.KeyValueRowWithIconBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder and null until the first row is created; the
     * holder constructor and HeaderValuePicker both read it.
     */
    public Context context;
    /**
     * Edited directly by the text watchers, so callers reading it get the current typed keys and
     * values without any save step.
     */
    public List<ApiModel.ApiRequest.HeaderData> headers = new ArrayList<>();

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        ApiModel.ApiRequest.HeaderData data = headers.get(position);
        holder.binding.keyEdit.setText(data.key);
        holder.binding.valueEdit.setText(data.value);
        // The remove listener is given the position at bind time, not a live position.
        holder.binding.iconRemove.setOnClickListener(new RemoveItemClickListener(this, position));
        holder.binding.iconDown.setOnClickListener(new HeaderPickerClickListener(this, holder));
        holder.binding.iconDownVal.setOnClickListener(new HeaderValuePicker(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        KeyValueRowWithIconBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_header, viewGroup, false);
        return new HeaderViewHolder(binding);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public KeyValueRowWithIconBase binding;

        public HeaderViewHolder(KeyValueRowWithIconBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Loaded once per holder from the arr_headers_key resource and used to decide whether
            // a typed key gets the value dropdown.
            List<String> autoCompleteKey = Arrays.asList(context.getResources().getStringArray(R.array.arr_headers_key));
            binding.keyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Every text change writes the key into the list entry at index
                    // getAdapterPosition(). The setText call during binding also fires this watcher.
                    headers.get(getAdapterPosition()).key = sequence.toString();
                    // Authorization and Content-Length always hide the value dropdown, even if the
                    // array lists them; any other key shows it only when it exactly matches an
                    // array entry, and an unlisted or partly typed key hides it.
                    if ("Authorization".equals(sequence.toString()) || "Content-Length".equals(sequence.toString())) {
                        binding.iconDownVal.setVisibility(View.GONE);
                    } else if (autoCompleteKey.contains(sequence.toString())) {
                        binding.iconDownVal.setVisibility(View.VISIBLE);
                    } else {
                        binding.iconDownVal.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.valueEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule as the key watcher: the value typed, or set by HeaderValuePicker,
                    // is written into the entry at this holder's adapter position.
                    headers.get(getAdapterPosition()).value = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
