/*
 * Binds a card-rooted key/value row with five views mapped by id. Construction maps the views,
 * stores them through the base class, records this binding in the root's keyed tag, and marks one
 * pass pending before requesting a rebind. executeBindings() then clears that pending state, the
 * only state the class tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class KeyValueRowBinding extends KeyValueRowBase {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public KeyValueRowBinding(DataBindingComponent component, View root) {
        // There are 6 slots: the root card at 0, and llH, etKey, iconDown, etValue and imgRemove
        // at 1 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private KeyValueRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 becomes keyEdit, 4 valueEdit, 3 iconDownView, 5 iconRemoveView and 1 (llH)
        // headerLayout.
        super(component, root, 0, (EditText) bindings[2], (EditText) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting 1 replaces -1, leaving only bit 0 set; either value makes
            // hasPendingBindings() return true.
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
        sViewsWithIds.put(R.id.llH, 1);
        sViewsWithIds.put(R.id.etKey, 2);
        sViewsWithIds.put(R.id.iconDown, 3);
        sViewsWithIds.put(R.id.etValue, 4);
        sViewsWithIds.put(R.id.imgRemove, 5);
    }

}
