/*
 * Sizes the JSON tree view once the scroll container has been measured. The listener removes
 * itself on its first call, then sets the tree to 80% of the container's width and 70% of its
 * height. For example, a 1000x2000 container gives an 800x1400 tree.
 */
package app.api.response;

import android.view.ViewTreeObserver;

import com.ab.apiclient.ui.JsonViewActivity;

public class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final JsonViewActivity activity;

    public ResizeLayoutListener(JsonViewActivity jsonViewActivity) {
        this.activity = jsonViewActivity;
    }

    @Override
    public void onGlobalLayout() {
        activity.binding.scrollMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = activity.binding.scrollMain.getMeasuredWidth();
        int height = activity.binding.scrollMain.getMeasuredHeight();

        activity.binding.jsonView.getLayoutParams().width = width - (20 * width) / 100;
        activity.binding.jsonView.getLayoutParams().height = height - (30 * height) / 100;
        activity.binding.jsonView.requestLayout();
    }
}
