/*
 * Edit action for one row of the global variable list, built on each bind with the adapter, the
 * row's variable and its position. The adapter's listener is cast to GlobalVariableActivity, so it
 * has to be that activity.
 */
package app.api.response;

import android.view.View;

import com.ab.apiclient.ui.GlobalVariableActivity;

/**
 * Hands the tapped row's variable to GlobalVariableActivity.showVariableDialog. This does nothing when
 * no listener is set.
 */
public class GlobalVariableEditClickListener implements View.OnClickListener {
    public final GlobalVariablesAdapter adapter;
    public final GlobalVariable item;
    public final int position;

    public GlobalVariableEditClickListener(GlobalVariablesAdapter adapter, GlobalVariable item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null){
            ((GlobalVariableActivity)adapter.listener).showVariableDialog(item);
        }
    }

}
