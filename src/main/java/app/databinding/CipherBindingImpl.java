/*
 * Builds the concrete binding for the cipher layout. A static table assigns each view id a slot,
 * mapBindings fills a 13-slot array from the root view, and the private constructor casts the
 * slots into the typed fields. It then clears the root's tag, registers itself on the root view
 * and marks itself dirty before it requests a rebind. executeBindings() and hasPendingBindings()
 * only reset and test mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class CipherBindingImpl extends CipherBinding {

    /**
     * Slots 1 to 12 come from view ids. Slot 0 is absent because it holds the root view, which the
     * constructor reads separately as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbBase64, 1);
        sViewsWithIds.put(R.id.rbAES, 2);
        sViewsWithIds.put(R.id.llCipher, 3);
        sViewsWithIds.put(R.id.spCipher, 4);
        sViewsWithIds.put(R.id.etSecretKey, 5);
        sViewsWithIds.put(R.id.etInput, 6);
        sViewsWithIds.put(R.id.tvBytesInput, 7);
        sViewsWithIds.put(R.id.etOutput, 8);
        sViewsWithIds.put(R.id.tvBytesOutput, 9);
        sViewsWithIds.put(R.id.btnEncrypt, 10);
        sViewsWithIds.put(R.id.btnDecrypt, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public CipherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the 12 mapped slots plus slot 0 for the root. A view that the
        // inflated layout lacks leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private CipherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CipherBinding's field order, not slot order. For example, adView comes
        // from slot 12 because R.id.adView maps to 12, and radioBase64 is slot 1 while radioAes is
        // slot 2. Each cast throws ClassCastException if the view found for that slot has another
        // type.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, and it must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, so the binding
        // can later be fetched from the view itself.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set to 1 under the lock before requestRebind(), so hasPendingBindings() returns true
        // until executeBindings() resets it.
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
