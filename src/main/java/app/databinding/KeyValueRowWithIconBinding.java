/*
 * Binds a card-rooted key/value row with six views mapped by id. It shares ids such as llH, etKey
 * and imgRemove with KeyValueRowBinding and adds iconDownVal. The public constructor maps the
 * views. The private one casts and stores them, tags the root with this binding, marks a pass
 * pending and requests a rebind. Every read and write of dirtyFlags happens under this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class KeyValueRowWithIconBinding extends KeyValueRowWithIconBase {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public KeyValueRowWithIconBinding(DataBindingComponent component, View root) {
        // There are 7 slots: the root card at 0 plus the six ids registered at 1 to 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private KeyValueRowWithIconBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 5 (iconDownVal) and slot 6 (imgRemove) differ from KeyValueRowBinding, where
        // imgRemove sits at slot 5.
        super(component, root, 0, (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Queues a binding pass; since nothing is bound, that pass only brings dirtyFlags to 0.
        requestRebind();
    }

    // Clears the pending-binding flags.
    @Override
    public void executeBindings() {
        // Uses the same lock as hasPendingBindings(), so a concurrent check sees either the old
        // flags or zero.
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
        sViewsWithIds.put(R.id.iconDownVal, 5);
        sViewsWithIds.put(R.id.imgRemove, 6);
    }
}
