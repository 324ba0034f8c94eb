/*
 * Opens the popup menu for one collection row and turns each chosen item into an action on the
 * fragment that listens to the adapter. Delete goes through a confirm dialog whose callback starts
 * the delete task. Rename shows a custom dialog whose OK button starts the rename task. Export,
 * share and duplicate start background tasks at once. Each action first checks that the adapter
 * has a listener and casts it to CollectionFragment, so that listener must be that fragment.
 */
package app.api.response;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

import com.ab.apiclient.R;
import com.ab.apiclient.models.CollectionsModel;

import d.z.Utils;

public class CollectionMenuClickListener implements View.OnClickListener {
    public final CollectionsAdapter adapter;
    public final CollectionsModel collection;
    public final int position;

    public CollectionMenuClickListener(CollectionsAdapter collectionsAdapter, CollectionsModel collection, int position) {
        this.adapter = collectionsAdapter;
        this.collection = collection;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the tapped view and uses the context the adapter stored while
        // creating its view holders.
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.getMenuInflater().inflate(R.menu.collection_item_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item ids are compared one after another; an id that matches no branch falls
                // through to the return below with no action.
                if (item.getItemId() == R.id.menu_delete_collection) {
                    if (adapter.listener != null) {
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        Utils.showConfirmDialog(fragment.context,
                                "Are you sure want to delete " + collection.info.name + " collection.?",
                                new CollectionDeleteConfirmListener(fragment, collection, position));
                    }
                } else if (item.getItemId() == R.id.menu_rename_collection) {
                    if (adapter.listener != null) {
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        Dialog dialog = new Dialog(fragment.context, R.style.AppDialog);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_rename_collection);
                        EditText input = (EditText) dialog.findViewById(R.id.etCollection);
                        // The field starts filled with the current name, and RenameConfirmListener
                        // later reads the new name from this same EditText.
                        input.setText(collection.info.name);
                        dialog.findViewById(R.id.btnOk).setOnClickListener(new RenameConfirmListener(fragment, input, collection, position, dialog));
                        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissCancelListener(fragment, dialog));
                        dialog.show();
                    }
                } else if (item.getItemId() == R.id.menu_export_collection) {
                    if (adapter.listener != null) {
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        // Export and share both run ExportCollectionTask on the same collection;
                        // only the boolean tells them apart, true here for export and false below
                        // for share.
                        fragment.new ExportCollectionTask(collection, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }else if (item.getItemId() == R.id.menu_share_collection) {
                    if (adapter.listener != null) {
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        fragment.new ExportCollectionTask(collection, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }else if (item.getItemId() == R.id.menu_duplicate_collection) {
                    if (adapter.listener != null) {
                        CollectionFragment fragment = (CollectionFragment) adapter.listener;
                        fragment.new DuplicateCollectionTask(collection).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
