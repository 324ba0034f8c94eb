/*
 * Holds a text input and two buttons as final fields, assigned once from views a subclass has
 * already found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditCollectionDialogBase extends ViewDataBinding {

    public final Button cancelButton;
    public final Button okButton;

    public final EditText collectionInput;

    /**
     * Argument order is cancel, ok, input, and subclasses must pass views in that order.
     */
    public EditCollectionDialogBase(Object obj, View view, int viewId, Button cancelButton, Button okButton, EditText collectionInput) {
        super(obj, view, viewId);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.collectionInput = collectionInput;
    }

}
