/*
 * Confirm callback for deleting one collection. When onConfirm runs, it closes the dialog and then
 * starts the owning fragment's DeleteCollectionTask on the shared thread pool, passing the
 * collection and list position captured when the listener was built.
 */
package app.api.response;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ab.apiclient.models.CollectionsModel;

import app.prefs.DialogCallback;

public class CollectionDeleteConfirmListener implements DialogCallback {
    public final CollectionFragment owner;
    public final CollectionsModel collection;
    public final int position;

    public CollectionDeleteConfirmListener(CollectionFragment collectionFragment, CollectionsModel collection, int position) {
        this.owner = collectionFragment;
        this.collection = collection;
        this.position = position;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        owner.new DeleteCollectionTask(collection, position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
