/*
 * Handles the save button of a rename dialog for one API entry in a collection. On a non-blank
 * name it writes the name into the model, starts the fragment's RenameApiTask with the collection
 * and the group and item indices, and closes the dialog.
 */
package app.api.response;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.models.CollectionsModel;

public class ApiNameSaveListener implements View.OnClickListener {

    public final CollectionFragment activity;
    public final EditText nameInput;
    public final ApiModel model;
    public final Dialog dialog;
    public final CollectionsModel collection;
    public final int groupIndex;
    public final int itemIndex;

    public ApiNameSaveListener(CollectionFragment activity, EditText nameInput, ApiModel model, CollectionsModel collection, int groupIndex, int itemIndex, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.model = model;
        this.collection = collection;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The check trims, so a name of only spaces is refused with a toast, but the untrimmed
        // text is what gets stored.
        if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            model.name = nameInput.getText().toString();
            // model.name is already changed in place before this task starts; the thread pool
            // executor lets it run alongside other AsyncTasks instead of queueing serially.
            activity.new RenameApiTask(collection, groupIndex, itemIndex).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            dialog.dismiss();
        } else {
            activity.showToast("Enter Api Name");
        }
    }
}
