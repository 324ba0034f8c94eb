/*
 * Shows the basic auth section of the API editor while the button it listens to is checked, and
 * hides the section when it is unchecked.
 */
package app.api.response;

import android.view.View;
import android.widget.CompoundButton;

public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ApiEditFragment owner;

    public VisibilityToggleListener(ApiEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.binding.llBasicAuth.setVisibility(View.VISIBLE);
        } else {
            owner.binding.llBasicAuth.setVisibility(View.GONE);
        }
    }
}
