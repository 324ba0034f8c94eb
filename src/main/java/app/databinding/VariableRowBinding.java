/*
 * Binds a card-rooted row with four views mapped by id: two text views and two icons. Construction
 * stores the views, records this binding on the root view, sets dirtyFlags to 1 and requests a
 * rebind. executeBindings() clears the flags, so hasPendingBindings() turns from true to false
 * once the scheduled pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class VariableRowBinding extends VariableRowBase {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public VariableRowBinding(DataBindingComponent component, View root) {
        // There are 5 slots: the root card at 0, and tvVariable, tvValue, imgEdit and imgRemove at
        // 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private VariableRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // -1 has all 64 bits set, which marks everything dirty until the locked write of 1 below.
        this.dirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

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
        // Runs when the class loads, so the map is filled before any constructor passes it to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVariable, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
        sViewsWithIds.put(R.id.imgEdit, 3);
        sViewsWithIds.put(R.id.imgRemove, 4);
    }

}
