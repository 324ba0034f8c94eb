/*
 * Shows a titled pick list of preset header keys from a string array resource. The chosen key is
 * written into the row's key field, whose TextWatcher then stores it in the adapter's list.
 */
package app.api.response;

import android.content.DialogInterface;
import android.view.View;

import com.ab.apiclient.R;

public class ShowKeyHintListener implements View.OnClickListener {

    public final HeaderListAdapter adapter;
    public final HeaderListAdapter.HeaderViewHolder holder;

    public ShowKeyHintListener(HeaderListAdapter headerListAdapter, HeaderListAdapter.HeaderViewHolder headerViewHolder) {
        this.adapter = headerListAdapter;
        this.holder = headerViewHolder;
    }
    @Override
    public void onClick(View view) {
        // adapter.context is set in onCreateViewHolder, so it exists once any row exists to click.
        CharSequence[] keys = adapter.context.getResources().getStringArray(R.array.arr_hint_notification_key);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context);
        // The title goes straight into the builder's params, the same field setTitle fills.
        builder.P.mTitle = "Select";
        builder.setItems(keys, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                holder.binding.keyEdit.setText(keys[which].toString());
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
