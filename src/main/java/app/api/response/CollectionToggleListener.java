/*
 * Expands or collapses one collection row: each tap flips its inner API list between visible and
 * gone and swaps the arrow icon to match, pointing down when open and right when closed.
 */
package app.api.response;

import android.view.View;

import com.ab.apiclient.R;

public class CollectionToggleListener implements View.OnClickListener {
    public final CollectionsAdapter.CollectionViewHolder holder;

    public CollectionToggleListener(CollectionsAdapter collectionsAdapter, CollectionsAdapter.CollectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The list's visibility is the only state, so the icon chosen here has to agree with the
        // one onBindViewHolder picks from the same visibility.
        if (holder.binding.recyclerList.getVisibility() == View.VISIBLE) {
            holder.binding.recyclerList.setVisibility(View.GONE);
            holder.binding.imageFirst.setImageResource(R.drawable.arrow_right_black);
        } else {
            holder.binding.recyclerList.setVisibility(View.VISIBLE);
            holder.binding.imageFirst.setImageResource(R.drawable.arrow_down_black);
        }
    }
}
