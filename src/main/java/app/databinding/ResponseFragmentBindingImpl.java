/*
 * Finds the response screen's ten views plus the root and passes all eleven to the parent, the
 * root included. The dirty bits go from 1 at construction to 0 after executeBindings(). Every read
 * and write of the bits holds this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class ResponseFragmentBindingImpl extends ResponseFragmentBinding  {

	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.llAddHeader, 1);
		VIEW_IDS.put(R.id.llStatus, 2);
		VIEW_IDS.put(R.id.tvStatus, 3);
		VIEW_IDS.put(R.id.tvResponseTime, 4);
		VIEW_IDS.put(R.id.frHeaders, 5);
		VIEW_IDS.put(R.id.tabLayout, 6);
		VIEW_IDS.put(R.id.iconMore, 7);
		VIEW_IDS.put(R.id.jsonView, 8);
		VIEW_IDS.put(R.id.tvResult, 9);
		VIEW_IDS.put(R.id.adView, 10);
	}
	/**
	 * The constructor overwrites the initial -1 with 1 before requestRebind(), so the first pass
	 * sees a pending binding.
	 */
	public long mDirtyFlags = -1L;

	public ResponseFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, VIEW_IDS));
	}
	private ResponseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, the root, goes to the parent's rootLayout parameter. The ten mapped views fill
		// the rest: tvStatus reads slot 3, tvResponseTime slot 4 and tvResult slot 9.
		super(bindingComponent, root, 0
			, (com.google.android.gms.ads.AdView) bindings[10]
			, (android.widget.FrameLayout) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			, (com.ab.apiclient.jsonview.JsonViewer) bindings[8]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.RelativeLayout) bindings[0]
			, (com.google.android.material.tabs.TabLayout) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[3]
			);
		// rootLayout is the inherited field, so this call only works after super() has assigned
		// it.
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
