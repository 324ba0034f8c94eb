/*
 * Creates the drawer binding from an inflated root view. Slot 0 is the drawerLayout field itself
 * and slot 1 is frameContent, and the id table lists neither of them, so the constructor clears
 * the tags on both. It then registers itself on the root, sets the dirty flag and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class DrawerBindingImpl extends DrawerBinding {

    /**
     * Maps ids to slots 2 through 7 only. Slots 0 and 1 have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 2);
        sViewsWithIds.put(R.id.drawerView, 3);
        sViewsWithIds.put(R.id.navigationView, 4);
        sViewsWithIds.put(R.id.llUpdate, 5);
        sViewsWithIds.put(R.id.llInApp, 6);
        sViewsWithIds.put(R.id.footer_item_2, 7);
    }
    public long mDirtyFlags = -1L;

    public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slots 0 and 1 plus the six mapped ids, 2 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows DrawerBinding's parameters. Slot 0 becomes drawerLayout, slot 3
        // (R.id.drawerView) becomes layoutDrawerView, and slot 1 becomes the last argument,
        // frameContent.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Both views that came from unmapped slots have their tags cleared, while the id-mapped
        // views keep theirs.
        this.drawerLayout.setTag(null);
        this.frameContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Set under the lock before requestRebind(), so hasPendingBindings() reports a pending
            // rebind until executeBindings() resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags; the layout has no variables to bind.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
