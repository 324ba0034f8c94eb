/*
 * Holds the views of a link panel as final fields: one ok button and etLink. Despite the prefix,
 * etLink is typed as a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinkPanelBinding extends ViewDataBinding {

	public final Button btnOk;
	public final TextView etLink;

	public LinkPanelBinding(Object bindingComponent, View root,
			int localFieldCount, Button btnOk, TextView etLink) {
		super(bindingComponent, root, localFieldCount);
		this.btnOk = btnOk;
		this.etLink = etLink;
	}
}
