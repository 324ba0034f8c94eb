/*
 * Holds the response screen's views as final fields: a status row with status and response-time
 * texts, a headers frame with a tab layout, a JsonViewer and a result text. It also holds a more
 * icon, an ad view and the root RelativeLayout. The constructor stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.jsonview.JsonViewer;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public abstract class ResponseFragmentBinding extends ViewDataBinding {

	public final AdView adView;
	public final FrameLayout frHeaders;
	public final AppCompatImageView iconMore;
	public final JsonViewer jsonView;
	public final LinearLayout llAddHeader;
	public final LinearLayout llStatus;
	/**
	 * The root layout is a field of this abstract class, so code holding only a
	 * ResponseFragmentBinding can reach it.
	 */
	public final RelativeLayout rootLayout;
	public final TabLayout tabLayout;
	public final TextView tvResponseTime;
	public final TextView tvResult;
	public final TextView tvStatus;

	/**
	 * Three parameters are LinearLayout or RelativeLayout and three are TextView. Callers must
	 * keep this order, because a swap between same-typed views compiles and binds the wrong view.
	 */
	public ResponseFragmentBinding(Object bindingComponent, View root,
			int localFieldCount, AdView adView, FrameLayout frHeaders,
			AppCompatImageView iconMore, JsonViewer jsonView,
			LinearLayout llAddHeader, LinearLayout llStatus,
			RelativeLayout rootLayout, TabLayout tabLayout,
			TextView tvResponseTime, TextView tvResult, TextView tvStatus) {
		super(bindingComponent, root, localFieldCount);
		this.adView = adView;
		this.frHeaders = frHeaders;
		this.iconMore = iconMore;
		this.jsonView = jsonView;
		this.llAddHeader = llAddHeader;
		this.llStatus = llStatus;
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
		this.tvResponseTime = tvResponseTime;
		this.tvResult = tvResult;
		this.tvStatus = tvStatus;
	}
}
