/*
 * Loads saved History rows a page at a time on a background thread, decodes each row's JSON into
 * an ApiModel and keeps three index-aligned lists: the raw rows, the decoded models and each row's
 * time string. The last two are handed to HistoryAdapter by reference, so later pages appended to
 * them show after notifyDataSetChanged. ClearHistoryTask deletes one row or a whole history in the
 * database, then edits the same lists on the main thread. Which history is used is decided each
 * time by checking the target fragment type.
 */
package app.api.response;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.HistoryBinding;
import app.storage.db.History;
import app.ui.BaseFragment;
import app.ui.ToolbarActivity;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import d.z.Utils;

/**
 * Shows saved history page by page. FCM history is used when getTargetFragment() is an FcmFragment; otherwise
 * request history is used.
 */
public class HistoryFragment extends BaseFragment implements HistoryAdapter.HistoryItemSelector {

    @SuppressWarnings("unused")
    public static final String TAG = HistoryFragment.class.getSimpleName();

    public HistoryBinding binding;

    /**
     * Rows in the same order as apiModels; a single delete looks up the database id here by the
     * row's index.
     */
    public List<History> requests = new ArrayList<>();

    public ArrayList<ApiModel> apiModels = new ArrayList<>();
    /**
     * Holds each row's dateTime string, not headers; it becomes the adapter's dates list.
     */
    public ArrayList<String> responseHeaders = new ArrayList<>();
    public HistoryAdapter adapter;

    /**
     * offset and pageSize are the paging arguments passed to getHistory.
     */
    public int offset = 0;
    public int pageSize = 30;
    /**
     * Set to true whenever a load returns at least one row; an empty page leaves it as it was.
     */
    public boolean hasMore = true;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts back the title of the screen underneath, chosen by the same target-fragment check
        // used for loading.
        if (getTargetFragment() instanceof FcmFragment) {
            ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strFcmNotification));
        } else {
            ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strCreateRequest));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear) {
            // Clearing waits for the user's confirmation; index 0 is ignored when clearAll is
            // true.
            Utils.showConfirmDialog(context, "Are you sure you want to clear history.?", dialog -> new ClearHistoryTask(0, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
        }
        // Returns false, so the selection is not reported as consumed here.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_history).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);
        menu.findItem(R.id.menu_clear_request).setVisible(false);
        menu.findItem(R.id.menu_clear).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strHistory));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new HistoryAdapter();
        adapter.listener = this;
        layoutManager = new LinearLayoutManager(1, false);
        binding.recyclerHistory.setLayoutManager(layoutManager);
        binding.recyclerHistory.setAdapter(adapter);
        binding.layoutRoot.setOnClickListener(null);
        // The scroll listener gets this fragment so it can reach the paging fields.
        binding.recyclerHistory.addOnScrollListener(new EndlessScrollListener(this));
        // The first page is loaded as soon as the list is set up.
        new LoadHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        loadAd(binding.adView);
    }

    @SuppressLint("StaticFieldLeak")
    public class ClearHistoryTask extends AsyncTask<Void, Void, Void> {

        public final int index;
        public final boolean clearAll;

        public ClearHistoryTask(int index, boolean clearAll) {
            this.index = index;
            this.clearAll = clearAll;
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                if (clearAll) {
                    // Clears only the history matching the screen: FCM history when the target is
                    // an FcmFragment, request history otherwise.
                    if (getTargetFragment() instanceof FcmFragment)
                        MyApp.getDatabase().getDao().clearFcmHistory();
                    else
                        MyApp.getDatabase().getDao().clearRequestHistory();
                } else {
                    // Any exception here, including an index outside requests, is caught and
                    // printed, and onPostExecute still runs.
                    MyApp.getDatabase().getDao().deleteHistory(requests.get(index).id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (clearAll) {
                // adapter.items is the same list object as apiModels, so clearing it empties
                // apiModels too; if no page was ever shown it is null and the UI is left
                // unchanged.
                List<ApiModel> items = adapter.items;
                if (items != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
            } else {
                List<ApiModel> items = adapter.items;
                if (items != null) {
                    // Removing the same index from all three lists keeps them aligned, e.g.
                    // deleting index 2 of 5 moves former rows 3 and 4 to indexes 2 and 3.
                    if (index < items.size()) {
                        items.remove(index);
                        // keep the row ids and dates aligned with the shown rows
                        if (index < requests.size()) {
                            requests.remove(index);
                        }
                        if (adapter.dates != null && index < adapter.dates.size()) {
                            adapter.dates.remove(index);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            // The empty message follows the adapter count after either kind of delete.
            if (adapter.getItemCount() > 0) {
                binding.textEmpty.setVisibility(View.GONE);
            } else {
                binding.textEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadHistoryTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {

                List<History> tempItems;
                if (getTargetFragment() instanceof FcmFragment) {
                    // The first argument is 1 for FCM history and 0 for request history, matching
                    // the clear calls above.
                    tempItems = MyApp.getDatabase().getDao().getHistory(1, offset, pageSize);
                } else {
                    tempItems = MyApp.getDatabase().getDao().getHistory(0, offset, pageSize);
                }
                if (tempItems != null && tempItems.size() > 0) {
                    hasMore = true;
                    requests.addAll(tempItems);
                    for (int i = 0; i < tempItems.size(); i++) {
                        // Each row's data field holds an ApiModel serialized as JSON; models and
                        // times are appended together so they share indexes.
                        apiModels.add(new Gson().fromJson(tempItems.get(i).data, ApiModel.class));
                        responseHeaders.add(tempItems.get(i).dateTime);
                    }
                }
            } catch (Exception ex) {
                // Any failure while loading or decoding is reported to Crashlytics, and then both
                // request and FCM history are deleted from the database.
                ex.printStackTrace();
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ex);
                MyApp.getDatabase().getDao().clearRequestHistory();
                MyApp.getDatabase().getDao().clearFcmHistory();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter gets the lists themselves, not copies, so later pages appended to them
            // show on the next refresh.
            if (apiModels.size() > 0) {
                adapter.items = apiModels;
                adapter.dates = responseHeaders;
                adapter.notifyDataSetChanged();
            } else {
                // The empty text is only made visible here; ClearHistoryTask is what hides it
                // again.
                binding.textEmpty.setVisibility(View.VISIBLE);
            }
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress bar is shown before the query starts and hidden in onPostExecute
            // whatever the result.
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
