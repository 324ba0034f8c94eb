package app.api.response;

import android.view.View;

import com.ab.apiclient.ui.MainActivity;

/**
 * Shows MainActivity's update layout only for status 2; any other value leaves its visibility
 * unchanged.
 */
public class ResultCallback implements e.c.b.d.a.h.b {

    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        e.c.b.d.a.a.a updateInfo = (e.c.b.d.a.a.a) obj;
        // 2: an update is available
        if (((e.c.b.d.a.a.q) updateInfo).c == 2) {
            activity.binding.layoutUpdate.setVisibility(View.VISIBLE);
        }
    }
}
