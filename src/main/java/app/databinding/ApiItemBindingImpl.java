/*
 * Data binding for one API list row: the constructor maps the layout's views into slots, passes
 * the four row views up to ApiItemBinding and marks itself dirty. It has no variables, so
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class ApiItemBindingImpl extends ApiItemBinding  {

	/**
	 * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.tvMethod, 1);
		VIEW_IDS.put(R.id.tvDateTime, 2);
		VIEW_IDS.put(R.id.tvUrl, 3);
		VIEW_IDS.put(R.id.imgMore, 4);
	}
	public final ConstraintLayout rootLayout;
	/**
	 * Nonzero means bindings are pending; starts at -1, all bits set, and is 1 after construction
	 * until executeBindings writes 0.
	 */
	public long mDirtyFlags = -1L;

	public ApiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 5 covers slots 0 to 4: root 0, tvMethod 1, tvDateTime 2, tvUrl 3, imgMore 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_IDS));
	}
	private ApiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order imgMore, tvDateTime, tvMethod, tvUrl, so the slots
		// run 4, 2, 1, 3. The three TextView slots can be swapped without a compile error.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[3]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Stores this binding on the root view under the dataBinding id so it can be found again
		// from that view.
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
