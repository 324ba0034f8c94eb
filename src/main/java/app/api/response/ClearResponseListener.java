/*
 * Resets the JSON viewer screen after the user confirms a clear dialog. The dialog closes, the
 * input text and the rendered tree are emptied, and the stored jsonText is dropped. The share,
 * clear and save menu items are hidden because nothing is left for them to act on.
 */
package app.api.response;

import android.content.DialogInterface;

import app.prefs.DialogCallback;

import com.ab.apiclient.R;
import com.ab.apiclient.ui.JsonViewActivity;

public class ClearResponseListener implements DialogCallback {
    public final JsonViewActivity activity;

    public ClearResponseListener(JsonViewActivity jsonViewActivity) {
        this.activity = jsonViewActivity;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
            activity.binding.editJson.setText("");
            activity.binding.jsonView.removeAllViews();
            activity.jsonText = null;
            //menu items;
            activity.optionsMenu.findItem(R.id.menu_share).setVisible(false);
            activity.optionsMenu.findItem(R.id.menu_clear).setVisible(false);
            activity.optionsMenu.findItem(R.id.menu_save).setVisible(false);
    }
}
