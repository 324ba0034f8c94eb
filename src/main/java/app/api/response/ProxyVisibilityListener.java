package app.api.response;

import android.view.View;
import android.widget.RadioGroup;

import com.ab.apiclient.R;

/**
 * Switches the fragment's inputs to match the selected message type. etTopic is visible for every
 * choice except the fallback.
 */
public class ProxyVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final FcmFragment settings;

    public ProxyVisibilityListener(FcmFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        if (i == R.id.rbNotification) {
            settings.binding.etNotification.setVisibility(View.VISIBLE);
            settings.binding.etData.setVisibility(View.GONE);
            settings.binding.etTopic.setVisibility(View.VISIBLE);
            settings.binding.llNone.setVisibility(View.GONE);

        } else if (i == R.id.rbData) {
            settings.binding.etNotification.setVisibility(View.GONE);
            settings.binding.etData.setVisibility(View.VISIBLE);
            settings.binding.etTopic.setVisibility(View.VISIBLE);
            settings.binding.llNone.setVisibility(View.GONE);

        } else if (i == R.id.rbBoth) {
            settings.binding.etNotification.setVisibility(View.VISIBLE);
            settings.binding.etData.setVisibility(View.VISIBLE);
            settings.binding.etTopic.setVisibility(View.VISIBLE);
            settings.binding.llNone.setVisibility(View.GONE);

        } else {
            settings.binding.etNotification.setVisibility(View.GONE);
            settings.binding.etData.setVisibility(View.GONE);
            settings.binding.etTopic.setVisibility(View.GONE);
            settings.binding.llNone.setVisibility(View.VISIBLE);
        }
    }
}
