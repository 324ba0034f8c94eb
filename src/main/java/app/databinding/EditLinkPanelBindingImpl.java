/*
 * Looks up the panel's three views and hands them to the parent constructor. The dirty bits are
 * set under this object's lock before requestRebind(), so the later pass finds
 * hasPendingBindings() true; executeBindings() then resets them to 0. No view values are written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class EditLinkPanelBindingImpl extends EditLinkPanelBinding  {

	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.etLink, 1);
		VIEW_IDS.put(R.id.btnCancel, 2);
		VIEW_IDS.put(R.id.btnOk, 3);
	}
	public final LinearLayout rootLayout;
	public long mDirtyFlags = -1L;

	public EditLinkPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots are needed: the root at 0 plus the three ids in VIEW_IDS.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEW_IDS));
	}
	private EditLinkPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
