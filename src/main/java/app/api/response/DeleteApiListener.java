package app.api.response;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ab.apiclient.models.CollectionsModel;

import app.prefs.DialogCallback;

/**
 * After the user confirms, closes the dialog and runs DeleteApiTask on the thread pool for the
 * request at itemIndex of the collection shown at position.
 */
public class DeleteApiListener implements DialogCallback {
    public final CollectionFragment owner;
    public final CollectionsModel collection;
    public final int position;
    public final int itemIndex;

    public DeleteApiListener(CollectionFragment collectionFragment, CollectionsModel collection, int position, int itemIndex) {
        this.owner = collectionFragment;
        this.collection = collection;
        this.position = position;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        owner.new DeleteApiTask(collection, position, itemIndex).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
