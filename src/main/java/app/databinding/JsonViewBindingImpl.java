/*
 * Turns an inflated layout into a JsonViewBinding. Twelve ids are mapped to slots 1 to 12,
 * mapBindings collects the views into a 13-slot array, and the private constructor casts each slot
 * to the parent's field type while keeping slot 0 as rootLayout. The constructor finishes by
 * clearing the root's tag, storing itself on the root, setting mDirtyFlags to 1 and calling
 * requestRebind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class JsonViewBindingImpl extends JsonViewBinding {

    /**
     * Slot numbers need not follow the parent's field order. They only have to match the indices
     * read in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.jsonView, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.cardViewEdit, 6);
        sViewsWithIds.put(R.id.imgOpen, 7);
        sViewsWithIds.put(R.id.imgOpenClose, 8);
        sViewsWithIds.put(R.id.llMainData, 9);
        sViewsWithIds.put(R.id.etJson, 10);
        sViewsWithIds.put(R.id.tvFormatJSON, 11);
        sViewsWithIds.put(R.id.btnModify, 12);
    }
    /**
     * Starts with all bits set. After that, only the constructor (to 1) and executeBindings() (to
     * 0) change it.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0. JsonViewBinding has no field for it.
     */
    public final RelativeLayout rootLayout;

    public JsonViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is twelve mapped views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private JsonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two traced fields: R.id.etJson maps to 10, so bindings[10] becomes editJson, and
        // R.id.btnModify maps to 12, so bindings[12] becomes buttonModify. The JsonViewer cast on
        // slot 4 fails unless the layout holds that custom view at R.id.jsonView.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.ab.apiclient.jsonview.JsonViewer) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // The cast requires the root to be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // This locked write pairs with the locked read in hasPendingBindings(). requestRebind()
            // is called with the flag already at 1.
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
