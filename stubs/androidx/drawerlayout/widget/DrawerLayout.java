// Stand-in for androidx DrawerLayout: a FrameLayout whose children with a horizontal layout_gravity (start/left,
// end/right) are drawers, hidden until opened and then shown over the content. Short-only members: b(int) =
// closeDrawer(gravity), e(int) = findDrawerWithGravity, static j(int) = gravityToString, p(View, boolean) = openDrawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** gravityToString(gravity). */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /** The absolute horizontal gravity (LEFT or RIGHT) of a child or a requested gravity; 0 for none. */
    private int horizontalGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = horizontalGravity(((LayoutParams) child.getLayoutParams()).gravity);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    /** findDrawerWithGravity(gravity): the drawer child on that side, or null. */
    public View e(int gravity) {
        int wanted = horizontalGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && horizontalGravity(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** openDrawer(drawerView, animate): shows the drawer over the content. */
    public void p(View drawerView, boolean animate) {
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
    }

    /** closeDrawer(gravity). */
    public void b(int gravity) {
        View drawerView = e(gravity);
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + j(gravity));
        }
        drawerView.setVisibility(GONE);
    }
}
