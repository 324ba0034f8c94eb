/*
 * Finds the dialog's two views, passes them up and registers itself on the root view. The
 * constructor marks the binding dirty and requests a rebind. executeBindings() clears the dirty
 * bits without touching any view, and hasPendingBindings() reads them under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class LinkDialogBindingImpl extends LinkDialogBinding  {

	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.etLink, 1);
		VIEW_IDS.put(R.id.btnOk, 2);
	}
	public final LinearLayout rootLayout;
	public long mDirtyFlags = -1L;

	public LinkDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three slots are needed: the root at 0, etLink at 1 and btnOk at 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEW_IDS));
	}
	private LinkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.TextView) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// 标记为待绑定并请求重新绑定
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
				mDirtyFlags = 0x0L;
		}
	}

	/**
	 * Returns true while any dirty bit is set. It reads under the lock executeBindings() uses.
	 */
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
