/*
 * Switches the response area between the JSON view and the plain text view when the user picks a
 * tab on the ResponseFragment.
 */
package app.api.response;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ResponseFragment owner;

    public TabSelectedListener(ResponseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows the JSON view; any other tab index shows the plain text view.
        if (tab.position == 0) {
            owner.binding.jsonView.setVisibility(View.VISIBLE);
            owner.binding.tvResult.setVisibility(View.GONE);
        } else {
            owner.binding.jsonView.setVisibility(View.GONE);
            owner.binding.tvResult.setVisibility(View.VISIBLE);
        }
    }
}
