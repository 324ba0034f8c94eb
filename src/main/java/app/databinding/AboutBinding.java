/*
 * Binds a layout rooted in a ScrollView. The public constructor maps the views by id, and the
 * private one casts them into fields, tags the root with this binding and requests a rebind. No
 * variables are bound, so dirtyFlags, guarded by this object's lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class AboutBinding extends AboutBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ScrollView rootScroll;

    public AboutBinding(DataBindingComponent component, View root) {
        // A constructor can compute values before the superclass runs only inside its this(...)
        // arguments, so the view array is built here and passed on. The 4 is the root slot plus
        // the three ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private AboutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;

        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above; hasPendingBindings() treats any nonzero value as pending.
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Asks the library to schedule a binding pass, which ends in executeBindings() resetting
        // dirtyFlags to 0.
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
        sViewsWithIds.put(R.id.tvVersion, 1);
        sViewsWithIds.put(R.id.tvPolicy, 2);
        sViewsWithIds.put(R.id.tvCheckForUpdate, 3);
    }
    
}
