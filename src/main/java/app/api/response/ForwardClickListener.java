/*
 * Redirects a click to the row's imageSecond view through performClick, so both views run that
 * view's own handler.
 */
package app.api.response;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {
    public final CollectionsAdapter.CollectionViewHolder holder;

    public ForwardClickListener(CollectionsAdapter collectionsAdapter, CollectionsAdapter.CollectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.binding.imageSecond.performClick();
    }
}
