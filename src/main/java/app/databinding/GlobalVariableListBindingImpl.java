package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class GlobalVariableListBindingImpl extends GlobalVariableListBinding {

    /**
     * Maps view ids to slots in the bindings array: rvGlobalVariable to 2, tvEmpty to 3. Slots 0
     * and 1 have no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGlobalVariable, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
    }
    /**
     * Starts with every bit set. The constructor replaces it with 1, and executeBindings() clears
     * it to 0.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public GlobalVariableListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, one more than the highest index used (3). It must grow with any new
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private GlobalVariableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root RelativeLayout. It and frameLayout (slot 1), the two unlisted slots,
        // are the only views whose plain tags are cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        // The keyed tag is stored apart from the plain tags cleared above, so clearing those
        // leaves it in place.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Set under the same lock that hasPendingBindings() reads, before requestRebind() runs,
            // so hasPendingBindings() reports a pending rebind until executeBindings() clears it.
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
