/*
 * Deletes one history row when its remove icon is tapped, by starting the owning fragment's
 * ClearHistoryTask for the index captured at bind time.
 */
package app.api.response;

import android.os.AsyncTask;
import android.view.View;

import com.ab.apiclient.models.ApiModel;

public class HistoryDeleteClickListener implements View.OnClickListener {


    public final HistoryAdapter adapter;
    public final ApiModel model;
    public final int position;

    public HistoryDeleteClickListener(HistoryAdapter adapter, ApiModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HistoryAdapter.HistoryItemSelector listener = adapter.listener;
        if (listener != null) {
            HistoryFragment fragment = (HistoryFragment) listener;
            // clearAll is false, so the task deletes only the row at this position from the
            // database and from the adapter's lists.
            fragment.new ClearHistoryTask(position, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
