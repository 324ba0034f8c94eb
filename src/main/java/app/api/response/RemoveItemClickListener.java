/*
 * Removes the header at the position captured when the row was bound, ignores a position that is
 * out of range, and rebinds all rows so the remaining ones get fresh positions.
 */
package app.api.response;

import android.view.View;

public class RemoveItemClickListener implements View.OnClickListener {
    public final HeaderAdapter adapter;
    public final int position;

    public RemoveItemClickListener(HeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.headers.remove(position);
        } catch (IndexOutOfBoundsException e) {
        }
        adapter.notifyDataSetChanged();
    }
}
