/*
 * Wraps an inflated layout with a RelativeLayout root, a FrameLayout and a WebView in a
 * WebViewBinding. Only the WebView has an id entry, while the FrameLayout in slot 1 and the root
 * in slot 0 are unmapped. The constructor clears the tags of both unmapped views before
 * registering itself, setting the dirty flag and requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class WebViewBindingImpl extends WebViewBinding {

    /**
     * Only R.id.webView is mapped, to slot 2. Slot 1 has no id entry but still becomes
     * frameContent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, frameContent and the WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1, like slot 0, is outside the id table, and its tag is cleared as well.
        this.frameContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Set to 1 under the same lock as hasPendingBindings(), before requestRebind() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags; the layout has no variables to bind.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
