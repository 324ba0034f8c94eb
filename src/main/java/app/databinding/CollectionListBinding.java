/*
 * Binds a RelativeLayout-rooted list layout with four views mapped by id, one of them an AdView.
 * The public constructor maps the views. The private one casts them, clears the root's plain tag,
 * records this binding on the root, and marks a pass pending before requesting a rebind. With no
 * bound variables, executeBindings() only zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;
import com.google.android.gms.ads.AdView;

public class CollectionListBinding extends CollectionListBase {

    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootRelative;
    public long dirtyFlags;

    public CollectionListBinding(DataBindingComponent component, View root) {
        // There are 5 slots: slot 0 is cast to the root RelativeLayout, and slots 1 to 4 come from
        // the ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private CollectionListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in reverse: 4 is adView, 3 is progressBar, 2 (rvCollection) becomes
        // recyclerView and 1 (tvEmpty) becomes emptyText.
        super(component, root, 0, (AdView) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // -1 sets every bit, so hasPendingBindings() reports pending from here until the locked
        // write below sets 1.
        this.dirtyFlags = -1;

        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // This runs after every field, tag and flag is set, so the queued pass finds a fully built
        // binding.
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
        sViewsWithIds.put(R.id.tvEmpty, 1);
        sViewsWithIds.put(R.id.rvCollection, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
}
