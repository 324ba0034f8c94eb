/*
 * Binds a LinearLayout-rooted layout with a link field and save and save-as buttons. The private
 * constructor stores the views, tags the root with this binding and leaves dirtyFlags at 1 before
 * requesting a rebind. hasPendingBindings() stays true until executeBindings() zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class SaveLinkDialogBinding extends SaveLinkDialogBase  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public SaveLinkDialogBinding(DataBindingComponent component, View root) {
        // There are 4 slots: the root layout at 0, and etLink, btnSave and btnSaveAs at 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private SaveLinkDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // etLink is cast to TextView, the parameter type, so the cast holds whether the layout
        // declares a TextView or an EditText there.
        super(component, root, 0, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        // This clears only the untyped tag; the keyed tag set next holds the binding.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    // Clears the pending-binding flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etLink, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.btnSaveAs, 3);
    }
}
