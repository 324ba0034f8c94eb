/*
 * Holds the adapter and the row's model. On click it reads the adapter's listener at that moment
 * and uses it as the fragment whose host activity switches screens.
 */
package app.api.response;

import android.os.Bundle;
import android.view.View;

import app.ui.BaseFragment;
import app.ui.ToolbarActivity;

import com.ab.apiclient.models.ApiModel;

/**
 * Opens ApiEditFragment for the clicked model in place of the current screen, with
 * "isFromCollection" set to true.
 */
public class CollectionItemClickListener implements View.OnClickListener {

    public final ApiListAdapter host;
    public final ApiModel model;

    public CollectionItemClickListener(ApiListAdapter requestListAdapter, ApiModel historyModel) {
        this.host = requestListAdapter;
        this.model = historyModel;
    }

    @Override
    public void onClick(View v) {
        CollectionsAdapter.CollectionsListener listener = host.listener;
        // Nothing happens while the adapter has no listener; when it has one, the cast requires it
        // to be a CollectionFragment.
        if (listener != null) {
            BaseFragment fragment = (CollectionFragment) listener;
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", model);
            bundle.putBoolean("isFromCollection", true);
            ((ToolbarActivity) fragment.context).switchFragment(ApiEditFragment.newInstance(bundle), true, false);
        }
    }
}
