/*
 * Forwards each selection on the body-type spinner, by its position, to the static
 * ApiEditFragment.onBodyTypeSelected together with the owning fragment. Clearing the selection
 * does nothing.
 */
package app.api.response;

import android.view.View;
import android.widget.AdapterView;

public class FormTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ApiEditFragment owner;

    public FormTypeSelectListener(ApiEditFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ApiEditFragment.onBodyTypeSelected(owner, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
