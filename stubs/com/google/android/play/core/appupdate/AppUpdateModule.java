// Stand-in for Play Core's app-update context module: made from the app's context, which the stand-in update manager
// does not need.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateModule {

    public AppUpdateModule(Context context) {
    }
}
