/*
 * Finds the request screen's 21 views under a RelativeLayout root and passes them to the parent in
 * its parameter order. Like the other bindings, it registers itself on the root under the
 * data-binding tag. The constructor sets the dirty bits to 1 and requests a rebind.
 * executeBindings() only clears the bits, and hasPendingBindings() returns true while any bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class RequestFragmentBindingImpl extends RequestFragmentBinding  {

	/**
	 * Ids fill slots 1 to 21 in layout order, and slot 0 is kept for the root. Some ids differ in
	 * case from the fields they feed: R.id.flJSON, R.id.etJSONData and R.id.tvFormatJSON supply
	 * flJson, etJsonData and tvFormatJson.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.adView, 1);
		VIEW_IDS.put(R.id.spHttpMethod, 2);
		VIEW_IDS.put(R.id.etUrl, 3);
		VIEW_IDS.put(R.id.iconDown, 4);
		VIEW_IDS.put(R.id.tvUrl, 5);
		VIEW_IDS.put(R.id.chkBasicAuth, 6);
		VIEW_IDS.put(R.id.llBasicAuth, 7);
		VIEW_IDS.put(R.id.etUsername, 8);
		VIEW_IDS.put(R.id.etPassword, 9);
		VIEW_IDS.put(R.id.llAddHeader, 10);
		VIEW_IDS.put(R.id.rvHeaders, 11);
		VIEW_IDS.put(R.id.rbtGroup, 12);
		VIEW_IDS.put(R.id.rbRaw, 13);
		VIEW_IDS.put(R.id.rbForm, 14);
		VIEW_IDS.put(R.id.rbFormUrlEncode, 15);
		VIEW_IDS.put(R.id.flJSON, 16);
		VIEW_IDS.put(R.id.etJSONData, 17);
		VIEW_IDS.put(R.id.tvFormatJSON, 18);
		VIEW_IDS.put(R.id.llFormData, 19);
		VIEW_IDS.put(R.id.rvFormData, 20);
		VIEW_IDS.put(R.id.btnSend, 21);
	}
	public final RelativeLayout rootLayout;
	public long mDirtyFlags = -1L;

	public RequestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count of 22 is the 21 mapped ids plus the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, VIEW_IDS));
	}
	private RequestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast picks the slot for the matching parent parameter. For example, the fourth
		// parameter, etJsonData, reads slot 17 (R.id.etJSONData), and the fifth, etPassword, reads
		// slot 9. Editing either VIEW_IDS or this list alone misroutes or miscasts a view.
		super(bindingComponent, root, 0
			, (com.google.android.gms.ads.AdView) bindings[1]
			, (android.widget.Button) bindings[21]
			, (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[17]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[9]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[3]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[8]
			, (android.widget.FrameLayout) bindings[16]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (android.widget.LinearLayout) bindings[10]
			, (androidx.cardview.widget.CardView) bindings[7]
			, (android.widget.LinearLayout) bindings[19]
			, (android.widget.RadioButton) bindings[14]
			, (android.widget.RadioButton) bindings[15]
			, (android.widget.RadioButton) bindings[13]
			, (android.widget.RadioGroup) bindings[12]
			, (androidx.recyclerview.widget.RecyclerView) bindings[20]
			, (androidx.recyclerview.widget.RecyclerView) bindings[11]
			, (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[5]
			);
		// The root is the only slot cast to RelativeLayout, and it is kept in this class's own
		// field rather than the parent's.
		this.rootLayout = (RelativeLayout) bindings[0];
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
