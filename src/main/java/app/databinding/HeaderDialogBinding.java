/*
 * Holds the views of a header-entry dialog as final fields: cancel and ok buttons plus two edit
 * texts, one for the key and one for the value. The constructor sets each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderDialogBinding extends ViewDataBinding {

	public final Button btnCancel;
	public final Button btnOk;
	public final EditText etKey;
	public final EditText etValue;

	public HeaderDialogBinding(Object bindingComponent, View root,
			int localFieldCount, Button btnCancel, Button btnOk, EditText etKey,
			EditText etValue) {
		super(bindingComponent, root, localFieldCount);
		this.btnCancel = btnCancel;
		this.btnOk = btnOk;
		this.etKey = etKey;
		this.etValue = etValue;
	}
}
