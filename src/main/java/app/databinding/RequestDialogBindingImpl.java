/*
 * Binds an inflated layout whose root is a LinearLayout to RequestDialogBinding. Six ids are
 * assigned slots 1 to 6, mapBindings gathers them with the root into a 7-slot array, and the
 * private constructor hands the cast views to the parent. The root keeps its own field, has its
 * tag cleared and stores this binding before the dirty flag is set and a rebind requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class RequestDialogBindingImpl extends RequestDialogBinding {

    /**
     * Slot 0 is reserved for the root, so numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etRequestName, 1);
        sViewsWithIds.put(R.id.etRequestDesc, 2);
        sViewsWithIds.put(R.id.spCollection, 3);
        sViewsWithIds.put(R.id.etNewCollection, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
    }
    /**
     * -1 sets all bits. The constructor overwrites it with 1, and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public RequestDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private RequestDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.btnCancel maps to 5 and R.id.btnOk to 6, so bindings[5] becomes
        // buttonCancel and bindings[6] becomes buttonOk. R.id.etRequestName, slot 1, is passed
        // last among the EditTexts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Spinner) bindings[3]
            );
        // Throws ClassCastException if the root is any view other than a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marked dirty under the lock that hasPendingBindings() also takes, before requestRebind()
        // runs.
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
