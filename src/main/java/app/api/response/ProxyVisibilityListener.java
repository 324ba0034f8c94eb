/*
 * Maps the checked radio id to the visibility of four views on the held FcmFragment's binding.
 * rbNotification, rbData and rbBoth show the notification card, the data card or both, and any
 * other id shows layoutCustom alone.
 */
package app.api.response;

import android.view.View;
import android.widget.RadioGroup;

import com.ab.apiclient.R;

/**
 * Switches the fragment's inputs to match the selected message type. cardTopic is visible for every
 * choice except the fallback.
 */
public class ProxyVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final FcmFragment settings;

    public ProxyVisibilityListener(FcmFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Every branch sets all four views, so the result depends only on the new id and not on
        // what was visible before.
        if (i == R.id.rbNotification) {
            settings.binding.cardNotification.setVisibility(View.VISIBLE);
            settings.binding.cardData.setVisibility(View.GONE);
            settings.binding.cardTopic.setVisibility(View.VISIBLE);
            settings.binding.layoutCustom.setVisibility(View.GONE);

        } else if (i == R.id.rbData) {
            settings.binding.cardNotification.setVisibility(View.GONE);
            settings.binding.cardData.setVisibility(View.VISIBLE);
            settings.binding.cardTopic.setVisibility(View.VISIBLE);
            settings.binding.layoutCustom.setVisibility(View.GONE);

        } else if (i == R.id.rbBoth) {
            settings.binding.cardNotification.setVisibility(View.VISIBLE);
            settings.binding.cardData.setVisibility(View.VISIBLE);
            settings.binding.cardTopic.setVisibility(View.VISIBLE);
            settings.binding.layoutCustom.setVisibility(View.GONE);

        } else {
            settings.binding.cardNotification.setVisibility(View.GONE);
            settings.binding.cardData.setVisibility(View.GONE);
            settings.binding.cardTopic.setVisibility(View.GONE);
            settings.binding.layoutCustom.setVisibility(View.VISIBLE);
        }
    }
}
