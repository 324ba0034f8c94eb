/*
 * Binds a card-rooted row layout with six views mapped by id. Construction runs in a fixed order:
 * mapBindings fills the array, the base class receives the typed views, the root card's plain tag
 * is cleared, the root is tagged with this binding, dirtyFlags is set to 1 under the lock, and a
 * rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class AddRowFormBinding extends AddRowFormBase  {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public AddRowFormBinding(DataBindingComponent component, View root) {
        // There are 7 slots: index 0 for the root card and 1 to 6 for the ids registered in
        // sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private AddRowFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 6 (btnAdd) becomes addButton, 3 becomes
        // removeButton, 1 keyEdit, 4 valueEdit, 2 typeSpinner and 5 fileLabel. Changing an index
        // in the static block means changing it here too.
        super(component, root, 0, (TextView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[4], (AppCompatSpinner) bindings[2], (TextView) bindings[5]);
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etKey, 1);
        sViewsWithIds.put(R.id.spType, 2);
        sViewsWithIds.put(R.id.btnRemove, 3);
        sViewsWithIds.put(R.id.etValue, 4);
        sViewsWithIds.put(R.id.tvSelectFile, 5);
        sViewsWithIds.put(R.id.btnAdd, 6);
    }
    
}
