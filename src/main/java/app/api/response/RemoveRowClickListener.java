/*
 * Removes the form-data entry at the position captured when the listener was created, then redraws
 * the whole list.
 */
package app.api.response;

import android.view.View;

public class RemoveRowClickListener implements View.OnClickListener {
    public final FormDataAdapter adapter;
    public final int position;

    public RemoveRowClickListener(FormDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.formData.remove(position);
        adapter.notifyDataSetChanged();
    }
}
