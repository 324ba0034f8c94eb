/*
 * Finds the dialog's three views under its root and passes them up to the parent. It keeps one
 * long of dirty bits, guarded by this object's lock. The constructor sets a bit and asks for a
 * rebind, executeBindings() clears the bits, and hasPendingBindings() reports whether any bits
 * remain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class EditLinkDialogBindingImpl extends EditLinkDialogBinding  {

	/**
	 * Maps each view id to its slot in the array that mapBindings() returns. Slot 0 is the root,
	 * so the three ids fill slots 1 to 3.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.etLink, 1);
		VIEW_IDS.put(R.id.btnCancel, 2);
		VIEW_IDS.put(R.id.btnOk, 3);
	}
	public final LinearLayout rootLayout;
	public long mDirtyFlags = -1L;

	public EditLinkDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEW_IDS));
	}
	private EditLinkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not the slot order: btnCancel comes from
		// slot 2, btnOk from slot 3 and etLink from slot 1.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.Button) bindings[3]
			, (android.widget.EditText) bindings[1]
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

	/**
	 * Resets the flags to 0 under this binding's lock, which hasPendingBindings() also takes.
	 */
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
