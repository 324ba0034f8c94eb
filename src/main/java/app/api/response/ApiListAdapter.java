/*
 * Shows a collection's API requests in a RecyclerView, one row each, with the method, the name and
 * an optional folder, and the raw URL. The adapter keeps the collection, its index and a listener,
 * which the click handlers it creates read back. A row tap goes to CollectionItemClickListener,
 * and the more icon goes to ApiMenuClickListener along with the row position.
 */
package app.api.response;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApiItemBinding;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.models.CollectionsModel;

import java.util.List;

public class ApiListAdapter  extends RecyclerView.Adapter {
    public final CollectionsModel collection;
    /**
     * Together with a row position, this index is passed to the delete, rename and duplicate
     * handlers to locate the entry.
     */
    public final int index;
    /**
     * Set in onCreateViewHolder from the parent, so it stays null until the first row is created;
     * ApiMenuClickListener builds its popup with it.
     */
    public Context context;
    public CollectionsAdapter.CollectionsListener listener;
    public List<ApiModel> items;

    public ApiListAdapter(CollectionsModel collection, CollectionsAdapter.CollectionsListener listener, int index) {
        this.collection = collection;
        // This is the collection's own list reference, not a copy.
        this.items = collection.item;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final ApiModel item = items.get(position);
        itemHolder.binding.tvMethod.setText(new StringBuilder("[").append(item.request.method).append("]").toString());
        // For example, name "Login" with folder "Auth" shows "Login (Auth)", while a null or empty
        // folder shows just "Login".
        itemHolder.binding.tvDateTime.setText(new StringBuilder().append(item.name).append(!TextUtils.isEmpty(item.folder) ? " (" + item.folder + ")" : "").toString());
        itemHolder.binding.tvUrl.setText(item.request.url.raw);
        itemHolder.itemView.setOnClickListener(new CollectionItemClickListener(this, item));
        itemHolder.binding.imgMore.setOnClickListener(new ApiMenuClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ApiItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_api,
                parent,
                false);
        return new ItemHolder(binding);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ApiItemBinding binding;

        public ItemHolder(ApiItemBinding v) {
            super(v.getRoot());
            binding = v;
        }
    }

}
