// Stand-in for the holder of Play Core's app-update component singleton, with the "must be set" check of the
// component builder.
package com.google.android.play.core.appupdate;

public class AppUpdateComponentHolder {

    public static AppUpdateComponent component;

    public static void checkBuilderRequirement(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
