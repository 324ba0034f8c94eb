/*
 * OK handler for the rename dialog. It checks the typed name, writes it into the collection's info
 * and starts the fragment's RenameCollectionTask on the thread pool, and only then closes the
 * dialog.
 */
package app.api.response;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ab.apiclient.models.CollectionsModel;

public class RenameConfirmListener implements View.OnClickListener {
    public final CollectionFragment owner;
    public final EditText input;
    public final CollectionsModel collection;
    public final int position;
    public final Dialog dialog;

    public RenameConfirmListener(CollectionFragment collectionFragment, EditText input, CollectionsModel collection, int position, Dialog dialog) {
        this.owner = collectionFragment;
        this.input = input;
        this.collection = collection;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input keeps the dialog open and shows a prompt. A valid name is
        // stored untrimmed, so " Work " keeps its spaces.
        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
            collection.info.name = input.getText().toString();
            owner.new RenameCollectionTask(collection, position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            dialog.dismiss();
        } else {
            owner.showToast("Enter Collection Name");
        }
    }
}
