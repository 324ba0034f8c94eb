/*
 * Opens a popup menu for one API row with delete, rename and duplicate actions. Each action casts
 * the adapter's listener to CollectionFragment and passes the adapter's collection and index plus
 * this row's position, so the handler can find the entry. Delete first asks for confirmation,
 * rename opens a dialog prefilled with the current name, and duplicate runs a fragment task on the
 * shared thread pool.
 */
package app.api.response;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;

import d.z.Utils;

public class ApiMenuClickListener implements View.OnClickListener {
    public final ApiListAdapter adapter;
    public final ApiModel api;
    public final int position;

    public ApiMenuClickListener(ApiListAdapter adapter, ApiModel api, int position) {
        this.adapter = adapter;
        this.api = api;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the tapped view and uses adapter.context, which is set once the
        // adapter has created a row.
        PopupMenu popup = new PopupMenu(adapter.context, v);
        popup.getMenuInflater().inflate(R.menu.api_more_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId()==R.id.menu_delete_api){
                    // Each action runs only when a listener is set, and that listener must be a
                    // CollectionFragment. Otherwise the item does nothing, but the click still
                    // counts as handled.
                    if(adapter.listener!=null){
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        // For an API named "Login" the prompt reads "Are you sure want to delete
                        // Login Api.?"; the deletion itself is left to DeleteApiListener.
                        Utils.showConfirmDialog(fragment.context, "Are you sure want to delete " + api.name + " Api.?",
                                new DeleteApiListener(fragment, adapter.collection, adapter.index, position));
                    }
                }else if(menuItem.getItemId()==R.id.menu_rename_api){
                    if(adapter.listener!=null){
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        Dialog dialog = new Dialog(fragment.context, R.style.AppDialog);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_rename_collection);
                        // The rename dialog reuses the collection-rename layout, and its text
                        // field starts out holding the API's current name.
                        EditText text = (EditText) dialog.findViewById(R.id.etCollection);
                        text.setText(api.name);
                        // Save receives the text field, the API, its location and the dialog so it
                        // can read the new name and close the dialog, while Cancel needs only the
                        // fragment and the dialog.
                        dialog.findViewById(R.id.btnOk).setOnClickListener(new ApiNameSaveListener(fragment, text, api,
                                adapter.collection, adapter.index, position, dialog));
                        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissDialogListener(fragment, dialog));
                        dialog.show();
                    }
                }else if(menuItem.getItemId()==R.id.menu_duplicate_api){
                    if(adapter.listener!=null){
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        // DuplicateApiTask is an inner class of CollectionFragment, which is why
                        // it is created through the fragment instance; THREAD_POOL_EXECUTOR runs
                        // it in parallel rather than on AsyncTask's default serial executor.
                        fragment.new DuplicateApiTask(adapter.collection, position)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
                return true;
            }
        });
        popup.show();
    }
}
