// Stand-in for Play Core's AppUpdateInfo: updateAvailability() is 1 (UPDATE_NOT_AVAILABLE) or 2 (UPDATE_AVAILABLE).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
