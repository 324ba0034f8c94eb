/*
 * Confirm callback for moving a collection. When onConfirm runs, it closes the dialog and starts
 * the owning fragment's MoveCollectionTask on the shared thread pool with the collection, its list
 * position and the target page, all captured when the listener was built.
 */
package app.api.response;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ab.apiclient.models.CollectionsModel;

import app.prefs.DialogCallback;

public class CollectionMoveConfirmListener implements DialogCallback {
    public final CollectionFragment owner;
    public final CollectionsModel collection;
    public final int position;
    public final int page;

    public CollectionMoveConfirmListener(CollectionFragment collectionFragment, CollectionsModel collection, int position, int page) {
        this.owner = collectionFragment;
        this.collection = collection;
        this.position = position;
        this.page = page;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        owner.new MoveCollectionTask(collection, position, page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
