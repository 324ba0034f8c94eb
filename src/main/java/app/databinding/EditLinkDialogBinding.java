/*
 * Holds the views of a link-editing dialog as final fields: a cancel button, an ok button and one
 * editable text field. The constructor passes the binding arguments to ViewDataBinding and then
 * stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditLinkDialogBinding extends ViewDataBinding {

	public final Button btnCancel;
	public final Button btnOk;
	public final EditText etLink;

	public EditLinkDialogBinding(Object bindingComponent, View root,
			int localFieldCount, Button btnCancel, Button btnOk, EditText etLink) {
		super(bindingComponent, root, localFieldCount);
		this.btnCancel = btnCancel;
		this.btnOk = btnOk;
		this.etLink = etLink;
	}
}
