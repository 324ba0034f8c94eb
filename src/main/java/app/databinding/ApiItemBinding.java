package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * One request row: method, date-time and url texts plus a more icon. The fields are final and set
 * only in the constructor.
 */
public abstract class ApiItemBinding extends ViewDataBinding {

	public final AppCompatImageView imgMore;
	public final TextView tvDateTime;
	public final TextView tvMethod;
	public final TextView tvUrl;

	public ApiItemBinding(Object bindingComponent, View root,
			int localFieldCount, AppCompatImageView imgMore, TextView tvDateTime,
			TextView tvMethod, TextView tvUrl) {
		super(bindingComponent, root, localFieldCount);
		this.imgMore = imgMore;
		this.tvDateTime = tvDateTime;
		this.tvMethod = tvMethod;
		this.tvUrl = tvUrl;
	}
}
