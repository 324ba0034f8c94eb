/*
 * Lets a view inside nested scrolling handle its own drags. While a gesture is in progress, it
 * tells the view's grandparent not to intercept touches, and allows interception again when the
 * finger lifts.
 */
package app.api.response;

import android.view.MotionEvent;
import android.view.View;

import com.ab.apiclient.ui.JsonViewActivity;

public class TouchInterceptListener implements View.OnTouchListener {
    public final JsonViewActivity activity;

    public TouchInterceptListener(JsonViewActivity jsonViewActivity) {
        this.activity = jsonViewActivity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Disallow ScrollView to intercept touch events.
        v.getParent().getParent().requestDisallowInterceptTouchEvent(true);

        // Allow intercepting again once the touch is released.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
