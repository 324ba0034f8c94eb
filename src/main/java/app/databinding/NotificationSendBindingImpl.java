/*
 * Creates a NotificationSendBinding from an inflated root. Twenty ids map to slots 1 to 20,
 * mapBindings returns a 21-slot array, and the private constructor casts each slot into one of the
 * parent's fields while keeping slot 0 as rootLayout. Afterwards the root's tag is cleared, the
 * binding is stored on the root, the dirty flag is set to 1 and a rebind is requested.
 * executeBindings() and hasPendingBindings() only reset and read that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class NotificationSendBindingImpl extends NotificationSendBinding {

    /**
     * Slots run from 1 to 20 with no gaps or repeats. Adding a view needs a new slot here, a
     * larger array length and a matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etApiKey, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.rbtGroup, 3);
        sViewsWithIds.put(R.id.rbNotification, 4);
        sViewsWithIds.put(R.id.rbData, 5);
        sViewsWithIds.put(R.id.rbBoth, 6);
        sViewsWithIds.put(R.id.rbCustom, 7);
        sViewsWithIds.put(R.id.cardTopic, 8);
        sViewsWithIds.put(R.id.etToken, 9);
        sViewsWithIds.put(R.id.cardNotification, 10);
        sViewsWithIds.put(R.id.llAddNotification, 11);
        sViewsWithIds.put(R.id.rvNotificationAttr, 12);
        sViewsWithIds.put(R.id.cardData, 13);
        sViewsWithIds.put(R.id.llAddData, 14);
        sViewsWithIds.put(R.id.rvDataAttr, 15);
        sViewsWithIds.put(R.id.flCustom, 16);
        sViewsWithIds.put(R.id.etJSONData, 17);
        sViewsWithIds.put(R.id.tvFormatJSON, 18);
        sViewsWithIds.put(R.id.adView, 19);
        sViewsWithIds.put(R.id.btnSend, 20);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    public final RelativeLayout rootLayout;

    public NotificationSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 covers slot 0 and the twenty mapped slots. It must be greater than the highest slot
        // number, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sViewsWithIds));
    }
    private NotificationSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.rbBoth maps to 6 and R.id.rbCustom to 7, so the thirteenth and
        // fourteenth view arguments become radioBoth and radioCustom. R.id.info maps to slot 2,
        // which is cast to AppCompatImageView for textInfo.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // The root must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding from the root view through the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock also taken by executeBindings() and hasPendingBindings(),
            // before requestRebind() runs.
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
