/*
 * Shows each collection as one expandable row: a title with its name and API count, a nested list
 * of its APIs, an arrow that toggles that list, and a menu button. Clicks go to small listener
 * classes that capture the adapter, the holder or the row position. Actions reach the fragment
 * through the listener field. The collections and listener fields are public and set from outside,
 * and getItemCount treats a null list as empty.
 */
package app.api.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.models.CollectionsModel;

import java.util.List;

import app.databinding.HeadersListBinding;

public class CollectionsAdapter extends RecyclerView.Adapter {
    public List<CollectionsModel> collections;
    public CollectionsListener listener;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; the menu listener builds its popup and dialogs with it.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return collections != null ? collections.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        HeadersListBinding addRowFormBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_collection, parent, false);
        return new CollectionViewHolder(addRowFormBase);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        CollectionViewHolder holder = (CollectionViewHolder) hold;
        final CollectionsModel obj = collections.get(position);
        // The title joins the name with the number of APIs, so a collection named Users with three
        // items shows Users [3].
        holder.binding.titleText.setText(obj.info.name + " [" + obj.item.size() + "]");
        // A new nested adapter is built on every bind and given the row position, so the APIs
        // inside can report which collection they belong to.
        ApiListAdapter apiListAdapter = new ApiListAdapter(obj,listener,position);
        holder.binding.recyclerList.setAdapter(apiListAdapter);
        holder.binding.titleText.setOnClickListener(new ForwardClickListener(this,holder));
        // The arrow follows the nested list's current visibility, so a recycled holder keeps the
        // expanded or collapsed state left by its previous row.
        if (holder.binding.recyclerList.getVisibility() == View.VISIBLE) {
            holder.binding.imageFirst.setImageResource(R.drawable.arrow_down_black);
        } else {
            holder.binding.imageFirst.setImageResource(R.drawable.arrow_right_black);
        }
        holder.binding.imageFirst.setOnClickListener(new CollectionToggleListener(this,holder));
        holder.binding.imageSecond.setOnClickListener(new CollectionMenuClickListener(this,obj,position));
    }


    public interface CollectionsListener {
        void onClickView(CollectionsModel collection, int position);

        void onClickRenameApi(ApiModel api, CollectionsModel collection, int position, int itemIndex);

        void onClickDelete(ApiModel api, CollectionsModel collection, int position, int itemIndex);

        void onClickDuplicate(ApiModel api, CollectionsModel collection, int position);
    }

    /**
     * Drops the collection row at position after its rows were deleted from the database.
     */
    public void deleteCollection(int position) {
        collections.remove(position);
        // A full rebind refreshes the positions captured by each row's menu listener after the
        // remaining rows shift up.
        notifyDataSetChanged();
    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public HeadersListBinding binding;

        public CollectionViewHolder(HeadersListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
