// Stand-in for Play Core's AppUpdateManager (type not named in the code; short name e.c.b.d.a.a.b here).
// a() = getAppUpdateInfo(). There is no Play Store here to offer an update, so the task completes with
// updateAvailability 1 (UPDATE_NOT_AVAILABLE).
package e.c.b.d.a.a;

import e.c.b.d.a.h.m;

public class b {

    public m<a> a() {
        return new m<>(new q(1));
    }
}
