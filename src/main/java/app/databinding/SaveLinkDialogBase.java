/*
 * Holds a text field and two buttons as final fields, set once by a subclass constructor from
 * views it has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SaveLinkDialogBase extends ViewDataBinding {

    public final Button saveButton;
    public final Button saveAsButton;

    public final TextView linkInput;

    /**
     * linkInput is typed as TextView, so any TextView subclass the layout uses there is accepted.
     */
    public SaveLinkDialogBase(Object obj, View view, int viewId, Button saveButton, Button saveAsButton, TextView linkInput) {
        super(obj, view, viewId);
        this.saveButton = saveButton;
        this.saveAsButton = saveAsButton;
        this.linkInput = linkInput;
    }

}
