/*
 * Binds a card-rooted item layout holding two icons, a text view and a nested RecyclerView, and
 * passes these four views up to HeadersListBinding. The root is tagged with this binding so the
 * library can find it from the view. dirtyFlags, read and written under this object's lock, tracks
 * whether a binding pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;

public class CollectionItemBinding extends HeadersListBinding  {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public CollectionItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private CollectionItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots go to the superclass in the order 1, 3, 4, 2: imgArrow, imgOption, rvRequest, then
        // tvCollection. Each cast throws ClassCastException if the layout holds another view type
        // at that id.
        super(component, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        // -1 sets every bit, so hasPendingBindings() reports pending until the locked write below.
        this.dirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // This drops the all-ones value to a single set bit. The flag is still nonzero, so a
            // pass stays pending until executeBindings() runs.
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
        sViewsWithIds.put(R.id.imgArrow, 1);
        sViewsWithIds.put(R.id.tvCollection, 2);
        sViewsWithIds.put(R.id.imgOption, 3);
        sViewsWithIds.put(R.id.rvRequest, 4);
    }
}
