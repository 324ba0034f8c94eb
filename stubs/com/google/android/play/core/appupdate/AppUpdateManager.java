// Stand-in for Play Core's AppUpdateManager. There is no Play Store here to offer an update, so the task completes
// with updateAvailability 1 (UPDATE_NOT_AVAILABLE).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(1));
    }
}
