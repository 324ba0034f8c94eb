/*
 * Holds a row's two text views and its edit and remove icons as final fields, set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class VariableRowBase extends ViewDataBinding {

    public final AppCompatImageView editIcon;
    public final AppCompatImageView removeIcon;

    public final TextView valueText;
    public final TextView variableText;

    /**
     * Order is edit icon, remove icon, value text, variable text; VariableRowBinding passes slots
     * 3, 4, 2, 1 to match.
     */
    public VariableRowBase(Object obj, View view, int viewId, AppCompatImageView editIcon, AppCompatImageView removeIcon, TextView valueText, TextView variableText) {
        super(obj, view, viewId);
        this.editIcon = editIcon;
        this.removeIcon = removeIcon;
        this.valueText = valueText;
        this.variableText = variableText;
    }

}
