/*
 * Maps the panel's two views into the parent's fields and ties this binding to its root view. The
 * dirty bits move from 1 after construction to 0 after executeBindings(). Both steps take this
 * object's lock, which hasPendingBindings() also holds while it reads the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class LinkPanelBindingImpl extends LinkPanelBinding  {

	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.etLink, 1);
		VIEW_IDS.put(R.id.btnOk, 2);
	}
	public final LinearLayout rootLayout;
	/**
	 * The constructor sets this to 1 before requestRebind() runs, so -1 only lasts until then.
	 */
	public long mDirtyFlags = -1L;

	public LinkPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEW_IDS));
	}
	private LinkPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Parent parameters are ordered btnOk then etLink. That is the reverse of the slot order,
		// so btnOk comes from slot 2 and etLink from slot 1.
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
