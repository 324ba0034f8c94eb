/*
 * A RecyclerView adapter over a mutable list of header key/value pairs, which callers reach
 * through the public headers field. Each row's text fields write back into the list as the user
 * types, so the list rather than the views holds the current values. Row buttons hand off to
 * HeaderRemoveListener, which deletes an entry, and ShowKeyHintListener, which fills the key from
 * a preset list. takeNonEmptyHeaders prunes blank pairs before the list is used.
 */
package app.api.response;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeyValueRowBase;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeaderListAdapter extends RecyclerView.Adapter {
    public List<ApiModel.ApiRequest.HeaderData> headers = new ArrayList<>();
    /**
     * Set from the parent in each onCreateViewHolder, so it stays null until the first row exists;
     * ShowKeyHintListener reads it.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ApiModel.ApiRequest.HeaderData data = headers.get(position);

        // setText fires the row's TextWatchers, which write the same values back into this entry.
        headerViewHolder.binding.keyEdit.setText(data.key);
        headerViewHolder.binding.valueEdit.setText(data.value);
        // The remove listener is rebuilt on every bind and captures the position being bound.
        headerViewHolder.binding.iconRemoveView.setOnClickListener(new HeaderRemoveListener(this, position));

        headerViewHolder.binding.iconDownView.setOnClickListener(new ShowKeyHintListener(this, headerViewHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KeyValueRowBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fcm_data, parent, false);
        context = parent.getContext();
        return new HeaderViewHolder(binding);
    }

    public void clearHeaders() {
        if (headers != null) {
            headers.clear();
            // The whole list is emptied, so every row is redrawn.
            notifyDataSetChanged();
        }
    }

    /**
     * Removes entries where both key and value are empty; TextUtils.isEmpty also treats null as
     * empty. A pair with only one side filled stays. Pruning happens in place through the
     * iterator, so the returned list is the adapter's own list. For example,
     * [(a,1),("",""),("",x)] becomes [(a,1),("",x)].
     */
    public List<ApiModel.ApiRequest.HeaderData> takeNonEmptyHeaders() {
        Iterator<ApiModel.ApiRequest.HeaderData> itr = headers.iterator();
        while (itr.hasNext()) {
            ApiModel.ApiRequest.HeaderData headerData = itr.next();
            if (TextUtils.isEmpty(headerData.key) && TextUtils.isEmpty(headerData.value)) {
                itr.remove();
            }

        }
        notifyDataSetChanged();
        return headers;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public KeyValueRowBase binding;

        public HeaderViewHolder(KeyValueRowBase keyValueRowBase) {
            super(keyValueRowBase.getRoot());
            this.binding = keyValueRowBase;
            // Watchers are added once per holder, not per bind. Each change looks up its entry by
            // getAdapterPosition, so a recycled holder writes into whichever entry it currently
            // shows.
            binding.keyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    headers.get(getAdapterPosition()).key = s.toString();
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
                    headers.get(getAdapterPosition()).value = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }
}
