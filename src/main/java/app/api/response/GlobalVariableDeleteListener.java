/*
 * Deletes one global variable after a YES/NO confirmation. Confirming removes the item at the
 * captured position from the adapter's list and refreshes all rows. When a listener is set, it
 * also asks GlobalVariableActivity to update its empty view.
 */
package app.api.response;

import android.content.DialogInterface;
import android.view.View;

import com.ab.apiclient.ui.GlobalVariableActivity;

import app.prefs.DialogCallback;

import d.z.Utils;

public class GlobalVariableDeleteListener implements View.OnClickListener {
    public final GlobalVariablesAdapter adapter;
    public final int position;

    public GlobalVariableDeleteListener(GlobalVariablesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the row was bound, so it indexes the list as it stood at
        // that bind.
        Utils.showConfirmDialog(adapter.context, "Are you sure you want to remove.?", "YES", "NO", new DialogCallback() {
            @Override
            public void onConfirm(DialogInterface dialogInterface) {
                // notifyDataSetChanged rebinds every row, so delete listeners pick up the shifted
                // positions. updateEmptyView then lets the activity react.
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    ((GlobalVariableActivity) adapter.listener).updateEmptyView();
                }
            }
        });
    }
}
