/*
 * A dialog that stores an API request in the local database, under either an existing collection
 * picked from a spinner or a new collection named in a text field. onViewCreated reads the request
 * from the arguments, fills the name and description fields, and loads collections in the
 * background. OK validates the form, copies the edited name and description into the request, and
 * starts SaveRequestTask. That task inserts the rows, toasts the result, updates the owning edit
 * screen through callback, and dismisses. Spinner slot 0 is a placeholder, so position n maps to
 * collections.get(n-1).
 */
package app.api.response;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.RequestDialogBinding;
import app.storage.db.ApiRequest;
import app.storage.db.Collection;
import app.ui.ToolbarActivity;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.gson.Gson;

import java.util.List;

public class SaveDialogFragment extends DialogFragment implements View.OnClickListener {

    public RequestDialogBinding binding;
    /**
     * Filled by LoadCollectionsTask and null until it finishes; OK with a picked collection reads
     * from it.
     */
    public List<Collection> collections;
    public ApiModel request;
    /**
     * When set, it must be an ApiModelHolder, because SaveRequestTask casts it to one.
     */
    public SaveCallback callback;

    /**
     * The request travels as a Parcelable argument under "data", so it is kept across fragment
     * recreation and read back in onViewCreated.
     */
    public static SaveDialogFragment newInstance(ApiModel apiModel) {
        Bundle args = new Bundle();
        args.putParcelable("data", apiModel);
        SaveDialogFragment fragment = new SaveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and theme of the dialog
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2131886088");
        }
        // Style and theme are set in onCreate, before the dialog is built, so they apply to it.
        mStyle = 1;
        mTheme = R.style.AppDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_save_request, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnOk:

                //validate spinner
                //validate edittext
                boolean isValidSpinner = false;

                if (!TextUtils.isEmpty(binding.editRequestName.getText().toString().trim()))
                    isValidSpinner = true;
                else {
                    ToolbarActivity.showToast(getContext(), "Enter Request Name");
                    isValidSpinner = false;
                }

                if (isValidSpinner) {
                    if (TextUtils.isEmpty(binding.editNewCollection.getText().toString().trim())) {
                        // Position 0 is the "Select Collection" placeholder, and -1 means nothing
                        // is selected, for example before LoadCollectionsTask sets an adapter.
                        // Both are refused unless a new collection name was typed.
                        if (binding.spinnerCollection.getSelectedItemPosition() == -1 ||
                                binding.spinnerCollection.getSelectedItemPosition() == 0) {
                            ToolbarActivity.showToast(getContext(), "Select Collection or Create New");
                            isValidSpinner = false;
                        }
                    } else
                        isValidSpinner = true;
                }


                if (isValidSpinner) {
                    // A typed new collection name wins over any spinner choice; collectionId 0
                    // tells SaveRequestTask to create that collection first.
                    if (!TextUtils.isEmpty(binding.editNewCollection.getText().toString().trim())) {
                        //save data new collection
                        request.name = binding.editRequestName.getText().toString();
                        request.request.description = binding.editRequestDesc.getText().toString();
                        new SaveRequestTask(request, 0, binding.editNewCollection.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        //save data using collection id
                        request.name = binding.editRequestName.getText().toString();
                        request.request.description = binding.editRequestDesc.getText().toString();
                        // The spinner position is shifted by one to skip the placeholder; for
                        // example, position 2 picks collections.get(1).
                        new SaveRequestTask(request, collections.get(binding.spinnerCollection.getSelectedItemPosition() - 1).id, "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }

                break;

            case R.id.btnCancel:
                // Cancel closes the dialog without writing anything.
                dismissInternal(false, false);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are only set by newInstance, so the fragment must be created through it.
        request = getArguments().getParcelable("data");
        binding.buttonOk.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);

        binding.editRequestName.setText(request.name);
        binding.editRequestDesc.setText(request.request.description);
        // Collections load off the main thread, and the spinner stays empty until onPostExecute
        // sets its adapter.
        new LoadCollectionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Has no methods. A callback that is set is cast to ApiModelHolder to reach the owning screen.
     */
    public interface SaveCallback {

    }

    public class LoadCollectionsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs the query on a pool thread and stores the result in the fragment's field for
            // onPostExecute to read.
            collections = MyApp.getDatabase().getDao().getAllCollections();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips spinner setup if the dialog was detached while the query ran.
            if (getActivity() != null && collections != null) {
                // The array is one longer than the list so the placeholder fits in slot 0; for
                // example, 3 collections give 4 entries.
                String[] spinnerData = new String[collections.size() + 1];
                spinnerData[0] = "Select Collection";
                for (int i = 0; i < collections.size(); i++) {
                    spinnerData[i + 1] = collections.get(i).name;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, spinnerData);
                adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                binding.spinnerCollection.setAdapter(adapter);
            }

        }
    }

    public class SaveRequestTask extends AsyncTask<Void, Void, Void> {

        public ApiModel request;
        public int collectionId;
        public final String newCollectionName;
        public int savedId = 0;

        public SaveRequestTask(ApiModel saveRequest, int id, String newName) {
            this.request = saveRequest;
            this.newCollectionName = newName;
            this.collectionId = id;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // collectionId 0 means a new collection is inserted first, and its generated row
                // id becomes the request row's collectionId.
                if (collectionId == 0) {
                    //save collection
                    Collection collection = new Collection();
                    collection.postmanId = "";
                    collection.name = newCollectionName;
                    // Each new collection gets an empty postmanId and a fixed schema string.
                    collection.schema = "https://schema.getpostman.com/json/collection/v2.1.0/collection.json";


                    long id = MyApp.getDatabase().getDao().insertCollection(collection);
                    //get new collection id
                    collectionId = Integer.parseInt(id + "");
                }

                // save request row
                Gson gson = new Gson();
                // The whole ApiModel is kept as Gson JSON in the single data field.
                String requestData = gson.toJson(request);

                ApiRequest requestDB = new ApiRequest();
                requestDB.collectionId = collectionId;
                requestDB.data = requestData;

                long id = MyApp.getDatabase().getDao().insertApiRequest(requestDB);
                //get request saving id

                savedId = Integer.parseInt(id + "");

            } catch (Exception e) {
                // Exceptions are only printed; the outcome reaches onPostExecute through savedId
                // alone.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // savedId stays 0 when an insert threw, so the owner is not marked saved.
            ToolbarActivity.showToast(getContext(), savedId == 0 ? "Error In Saving Request" : "Save Request Successfully");
            // Only on success does the owner take the model held by the callback, stamp it with
            // the new row id, and mark itself saved. For example, savedId 42 sets
            // owner.apiModel.id to 42.
            if (callback != null && savedId != 0) {
                int requestId = savedId;
                ApiModelHolder savedCallback = (ApiModelHolder) callback;
                ApiEditFragment owner = savedCallback.adapter;
                owner.apiModel = savedCallback.model;
                owner.apiModel.id = requestId;
                owner.isSaved = true;
            }
            // The dialog closes whether or not the save succeeded.
            dismissInternal(false, false);
        }
    }
}
