/*
 * Handles a header row's remove icon: it deletes the entry at the position captured when the
 * listener was built, then redraws the whole list.
 */
package app.api.response;

import android.view.View;

public class HeaderRemoveListener implements View.OnClickListener {
    public final HeaderListAdapter adapter;
    public final int position;

    public HeaderRemoveListener(HeaderListAdapter headerListAdapter, int adapterPosition) {
        this.adapter = headerListAdapter;
        this.position = adapterPosition;

    }


    @Override
    public void onClick(View view) {
        adapter.headers.remove(position);
        adapter.notifyDataSetChanged();
    }
}
