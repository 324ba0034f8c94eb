/*
 * Holds the views of a link-editing panel as final fields: a cancel button, an ok button and one
 * editable text field. Each is stored exactly as the constructor receives it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditLinkPanelBinding extends ViewDataBinding {

	public final Button btnCancel;
	public final Button btnOk;
	public final EditText etLink;

	public EditLinkPanelBinding(Object bindingComponent, View root,
			int localFieldCount, Button btnCancel, Button btnOk, EditText etLink) {
		super(bindingComponent, root, localFieldCount);
		this.btnCancel = btnCancel;
		this.btnOk = btnOk;
		this.etLink = etLink;
	}
}
