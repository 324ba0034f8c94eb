/*
 * Sends a tapped history entry back to the screen that opened the history list, then closes the
 * history screen. Without a target fragment the tap does nothing.
 */
package app.api.response;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.ToolbarActivity;

import com.ab.apiclient.models.ApiModel;

public class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final ApiModel model;

    public HistoryItemClickListener(HistoryAdapter adapter, ApiModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        HistoryAdapter.HistoryItemSelector listener = adapter.listener;
        if (listener != null) {
            HistoryFragment fragment = (HistoryFragment) listener;
            if (fragment.getTargetFragment() != null) {
                // The intent only carries the model under the "data" key; it is delivered by
                // calling the target's onActivityResult directly with the target request code and
                // RESULT_OK, not by starting anything.
                Intent intent = new Intent(fragment.context, HistoryFragment.class);
                intent.putExtra("data", model);
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
                ((ToolbarActivity) fragment.context).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }
}
