/*
 * Finds the settings screen's 14 views under a LinearLayout root and passes them to the parent. It
 * tags the root with this binding, then sets the dirty bits to 1 and requests a rebind.
 * executeBindings() resets the bits to 0 without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

	/**
	 * Slots 1 to 14 follow screen order, and slot 0 is the root. R.id.etTimeoutREAD and
	 * R.id.etTimeoutWRITE feed the fields etTimeoutRead and etTimeoutWrite.
	 */
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.chkCache, 1);
		VIEW_IDS.put(R.id.chkDisableSSL, 2);
		VIEW_IDS.put(R.id.chkAutoRedirect, 3);
		VIEW_IDS.put(R.id.etTimeoutConnection, 4);
		VIEW_IDS.put(R.id.etTimeoutREAD, 5);
		VIEW_IDS.put(R.id.etTimeoutWRITE, 6);
		VIEW_IDS.put(R.id.rbtGroup, 7);
		VIEW_IDS.put(R.id.rbtNever, 8);
		VIEW_IDS.put(R.id.rbtDaily, 9);
		VIEW_IDS.put(R.id.rbtWeekly, 10);
		VIEW_IDS.put(R.id.rbtMonthly, 11);
		VIEW_IDS.put(R.id.llGlobalVariable, 12);
		VIEW_IDS.put(R.id.imgRight, 13);
		VIEW_IDS.put(R.id.imgInfo, 14);
	}
	public final LinearLayout rootLayout;
	public long mDirtyFlags = -1L;

	public SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count of 15 is the 14 mapped ids plus the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, VIEW_IDS));
	}
	private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the parent's parameter order. chkAutoRedirect comes first and reads slot 3,
		// while chkCache reads slot 1. The radio buttons read slot 9 for daily, 11 for monthly, 8
		// for never and 10 for weekly, with the group at slot 7.
		super(bindingComponent, root, 0
			, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
			, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
			, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
			, (android.widget.EditText) bindings[4]
			, (android.widget.EditText) bindings[5]
			, (android.widget.EditText) bindings[6]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (android.widget.RelativeLayout) bindings[12]
			, (android.widget.RadioButton) bindings[9]
			, (android.widget.RadioGroup) bindings[7]
			, (android.widget.RadioButton) bindings[11]
			, (android.widget.RadioButton) bindings[8]
			, (android.widget.RadioButton) bindings[10]
			);
		// Slot 0 is cast to LinearLayout and kept in this class's own field.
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
			// Any nonzero value counts. After construction the value is 1, which gives true; after
			// executeBindings() it is 0, which gives false.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
