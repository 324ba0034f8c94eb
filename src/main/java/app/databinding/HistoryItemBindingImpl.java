/*
 * Builds a HistoryItemBinding from a root view whose slot 0 is a LinearLayout, kept as rootLayout.
 * The four mapped views are cast into the parent's fields, and the binding registers itself on the
 * root. The dirty flag is set to 1 before a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class HistoryItemBindingImpl extends HistoryItemBinding {

    /**
     * Slots 1 to 4 are assigned by id, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMethod, 1);
        sViewsWithIds.put(R.id.tvUrl, 2);
        sViewsWithIds.put(R.id.tvDateTime, 3);
        sViewsWithIds.put(R.id.imgRemove, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array length of 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. imgRemove is slot 4 but the first view
        // argument, and tvMethod, slot 1, is the third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // If the root is not a LinearLayout, this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set to 1 under the lock hasPendingBindings() uses, so hasPendingBindings() returns true
        // from here until executeBindings() resets it.
        synchronized(this) {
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
