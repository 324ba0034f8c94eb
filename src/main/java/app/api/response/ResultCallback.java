/*
 * Success listener for an app update info request. It casts the result to AppUpdateInfo and shows
 * the activity's update layout when the availability value is 2, leaving it unchanged otherwise.
 */
package app.api.response;

import android.view.View;

import com.ab.apiclient.ui.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class ResultCallback implements OnSuccessListener {

    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        // 2: an update is available
        if (updateInfo.updateAvailability() == 2) {
            activity.binding.layoutUpdate.setVisibility(View.VISIBLE);
        }
    }
}
