package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;

public class CollectionItemBinding extends HeadersListBinding  {

    public static final SparseIntArray sViewsWithIds;
    public final CardView rootCard;
    public long dirtyFlags;

    public CollectionItemBinding(d.l.d_2 component, View root) {
        // 5 covers slots 0 to 4: the root card at 0 and the four ids registered in sViewsWithIds.
        // Adding a view means raising this count.
        this(component, root, ViewDataBinding.f(component, root, 5, sViewsWithIds));
    }

    // Receives the layout's views, indexed as registered in sViewsWithIds.
    private CollectionItemBinding(d.l.d_2 component, View root, Object[] bindings) {
        // Casts follow the super parameter order, not index order: 1 imgArrow, 3 imgOption, 4
        // rvRequest, 2 tvCollection.
        super(component, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        // -1 sets every bit, so c() reports pending until the locked write below.
        this.dirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        root.setTag(d.l.g.a.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        h();
    }

    // Clears the pending-binding flags.
    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean c() {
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
