/*
 * Holds every view of the request screen as final fields. These cover the method spinner, the url
 * field and its helpers, a basic-auth checkbox with username and password fields, the header list,
 * and a radio group choosing raw, form or url-encoded bodies. They also cover the JSON body frame,
 * text and format view, the form-data list, the send button and an ad view. The constructor stores
 * each view once and never changes it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class RequestFragmentBinding extends ViewDataBinding {

	public final AdView adView;
	public final Button btnSend;
	public final AppCompatCheckBox chkBasicAuth;
	public final AppCompatEditText etJsonData;
	public final AppCompatEditText etPassword;
	public final AppCompatEditText etUrl;
	public final AppCompatEditText etUsername;
	public final FrameLayout flJson;
	public final AppCompatImageView iconDown;
	public final LinearLayout llAddHeader;
	public final CardView llBasicAuth;
	public final LinearLayout llFormData;
	public final RadioButton rbForm;
	public final RadioButton rbFormUrlEncode;
	public final RadioButton rbRaw;
	public final RadioGroup rbtGroup;
	public final RecyclerView rvFormData;
	public final RecyclerView rvHeaders;
	public final AppCompatSpinner spHttpMethod;
	public final TextView tvFormatJson;
	public final TextView tvUrl;

	/**
	 * Callers must pass views in exactly this parameter order. Many parameters share a type: four
	 * AppCompatEditText, three RadioButton, two RecyclerView, two LinearLayout and two TextView.
	 * Swapping two of the same type still compiles but puts the wrong view in a field. For
	 * example, passing etUrl where etPassword belongs would make etPassword point at the url box.
	 */
	public RequestFragmentBinding(Object bindingComponent, View root,
			int localFieldCount, AdView adView, Button btnSend,
			AppCompatCheckBox chkBasicAuth, AppCompatEditText etJsonData,
			AppCompatEditText etPassword, AppCompatEditText etUrl,
			AppCompatEditText etUsername, FrameLayout flJson,
			AppCompatImageView iconDown, LinearLayout llAddHeader,
			CardView llBasicAuth, LinearLayout llFormData, RadioButton rbForm,
			RadioButton rbFormUrlEncode, RadioButton rbRaw,
			RadioGroup rbtGroup, RecyclerView rvFormData,
			RecyclerView rvHeaders, AppCompatSpinner spHttpMethod,
			TextView tvFormatJson, TextView tvUrl) {
		// The parent must be built first, since Java requires the super call before any field is
		// assigned.
		super(bindingComponent, root, localFieldCount);
		this.adView = adView;
		this.btnSend = btnSend;
		this.chkBasicAuth = chkBasicAuth;
		this.etJsonData = etJsonData;
		this.etPassword = etPassword;
		this.etUrl = etUrl;
		this.etUsername = etUsername;
		this.flJson = flJson;
		this.iconDown = iconDown;
		this.llAddHeader = llAddHeader;
		this.llBasicAuth = llBasicAuth;
		this.llFormData = llFormData;
		this.rbForm = rbForm;
		this.rbFormUrlEncode = rbFormUrlEncode;
		this.rbRaw = rbRaw;
		this.rbtGroup = rbtGroup;
		this.rvFormData = rvFormData;
		this.rvHeaders = rvHeaders;
		this.spHttpMethod = spHttpMethod;
		this.tvFormatJson = tvFormatJson;
		this.tvUrl = tvUrl;
	}
}
