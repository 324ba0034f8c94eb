package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class WebViewBindingImpl extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only webView is listed, at slot 2. Slots 0 (root) and 1 (frameContent) have no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public WebViewBindingImpl(d.l.d_2 bindingComponent, View root) {
        // 3 slots, indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 3, sViewsWithIds));
    }
    private WebViewBindingImpl(d.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Both unlisted slots get their plain tags cleared. The keyed tag set on root below is
        // kept apart.
        this.rootLayout.setTag(null);
        this.frameContent.setTag(null);
        root.setTag(d.l.g.a.dataBinding, this);
        synchronized(this) {
            // Set to 1 under the same lock as c(), before h() runs.
            mDirtyFlags = 0x1L;
        }
        h();
    }

    // Clears the dirty flags; the layout has no variables to bind.
    @Override
    public void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Whether a rebind is still pending.
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
