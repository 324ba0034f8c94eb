// Stand-in for Play Core's app-update component: appUpdateManagerProvider provides the AppUpdateManager.
package com.google.android.play.core.appupdate;

public class AppUpdateComponent {

    public final ManagerProvider appUpdateManagerProvider;

    /**
     * The module is ignored here; Play Core builds its manager from the module's context.
     */
    public AppUpdateComponent(AppUpdateModule module) {
        appUpdateManagerProvider = new ManagerProvider(new AppUpdateManager());
    }

    public static class ManagerProvider {
        private final AppUpdateManager manager;

        ManagerProvider(AppUpdateManager manager) {
            this.manager = manager;
        }

        public AppUpdateManager get() {
            return manager;
        }
    }
}
