/*
 * Holds the settings screen's views as final fields. There are three switches, for cache,
 * disabling SSL and auto redirect, and three edit texts for connection, read and write timeouts.
 * There is also a radio group with never, daily, weekly and monthly choices, a global-variable
 * row, and two image views. The constructor sets each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

	public final SwitchMaterial chkAutoRedirect;
	public final SwitchMaterial chkCache;
	public final SwitchMaterial chkDisableSSL;
	public final EditText etTimeoutConnection;
	public final EditText etTimeoutRead;
	public final EditText etTimeoutWrite;
	public final AppCompatImageView imgInfo;
	public final AppCompatImageView imgRight;
	public final RelativeLayout llGlobalVariable;
	public final RadioButton rbtDaily;
	public final RadioGroup rbtGroup;
	public final RadioButton rbtMonthly;
	public final RadioButton rbtNever;
	public final RadioButton rbtWeekly;

	/**
	 * Parameters run alphabetically by field name and not in screen order. Groups share types:
	 * three SwitchMaterial, three EditText and four RadioButton. Swapping two views of the same
	 * type compiles but binds the wrong view, for example rbtDaily where rbtWeekly belongs.
	 */
	public SettingsFragmentBinding(Object bindingComponent, View root,
			int localFieldCount, SwitchMaterial chkAutoRedirect,
			SwitchMaterial chkCache, SwitchMaterial chkDisableSSL,
			EditText etTimeoutConnection, EditText etTimeoutRead,
			EditText etTimeoutWrite, AppCompatImageView imgInfo,
			AppCompatImageView imgRight,
			RelativeLayout llGlobalVariable, RadioButton rbtDaily,
			RadioGroup rbtGroup, RadioButton rbtMonthly, RadioButton rbtNever,
			RadioButton rbtWeekly) {
		super(bindingComponent, root, localFieldCount);
		this.chkAutoRedirect = chkAutoRedirect;
		this.chkCache = chkCache;
		this.chkDisableSSL = chkDisableSSL;
		this.etTimeoutConnection = etTimeoutConnection;
		this.etTimeoutRead = etTimeoutRead;
		this.etTimeoutWrite = etTimeoutWrite;
		this.imgInfo = imgInfo;
		this.imgRight = imgRight;
		this.llGlobalVariable = llGlobalVariable;
		this.rbtDaily = rbtDaily;
		this.rbtGroup = rbtGroup;
		this.rbtMonthly = rbtMonthly;
		this.rbtNever = rbtNever;
		this.rbtWeekly = rbtWeekly;
	}
}
