package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class HeaderDialogBindingImpl extends HeaderDialogBinding  {

	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.etKey, 1);
		VIEW_IDS.put(R.id.etValue, 2);
		VIEW_IDS.put(R.id.btnCancel, 3);
		VIEW_IDS.put(R.id.btnOk, 4);
	}
	public final LinearLayout rootLayout;
	/**
	 * The constructor sets this to 1 before requestRebind() runs, so -1 only lasts until then.
	 */
	public long mDirtyFlags = -1L;

	public HeaderDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 5 covers slots 0 to 4: the root at 0, and etKey, etValue, btnCancel and btnOk at 1 to 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_IDS));
	}
	private HeaderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[3]
			, (android.widget.Button) bindings[4]
			, (android.widget.EditText) bindings[1]
			, (android.widget.EditText) bindings[2]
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
	 * Clears every dirty bit under the same lock hasPendingBindings() reads, so
	 * hasPendingBindings() returns false until the flag is set again.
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
