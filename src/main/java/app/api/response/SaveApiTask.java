/*
 * Writes an edited API to the database as Gson JSON under the fragment's current API id, then
 * shows a success toast.
 */
package app.api.response;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.gson.Gson;

public class SaveApiTask implements Runnable {
    public final ApiEditFragment fragment;
    public final ApiModel api;

    public SaveApiTask(ApiEditFragment fragment, ApiModel api) {
        this.fragment = fragment;
        this.api = api;
    }

    @Override
    public void run() {
        // The id is copied first so the stored JSON matches the row being updated.
        api.id = fragment.apiModel.id;
        //update api
        MyApp.getDatabase().getDao().updateApiRequestData(new Gson().toJson(api), api.id);
        fragment.showToast(fragment.getResources().getString(R.string.strsaveSuccess));
    }
}
