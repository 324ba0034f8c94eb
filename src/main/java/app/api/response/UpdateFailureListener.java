/*
 * Failure listener for a Play Core task; it holds the MainActivity it was created for and receives
 * the task's exception in onFailure.
 */
package app.api.response;

import com.ab.apiclient.ui.MainActivity;
import com.google.android.play.core.tasks.OnFailureListener;

public class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public UpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // the failure is only read here, not reported
        String tag = MainActivity.TAG;
        e.toString();
    }
}
