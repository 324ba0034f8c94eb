/*
 * Holds the views of an editable key/value row as final fields: two EditTexts, two icon views and
 * a LinearLayout. A subclass constructor sets each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class KeyValueRowBase extends ViewDataBinding {

    public final EditText keyEdit;
    public final EditText valueEdit;

    public final AppCompatImageView iconDownView;
    public final AppCompatImageView iconRemoveView;

    public final LinearLayout headerLayout;

    /**
     * Parameter order is key, value, down icon, remove icon, layout. Subclasses pass mapped slots
     * in this order, not in slot order.
     */
    public KeyValueRowBase(Object obj, View view, int viewId, EditText keyEdit, EditText valueEdit, AppCompatImageView iconDownView, AppCompatImageView iconRemoveView, LinearLayout headerLayout) {
        super(obj, view, viewId);
        this.keyEdit = keyEdit;
        this.valueEdit = valueEdit;
        this.iconDownView = iconDownView;
        this.iconRemoveView = iconRemoveView;
        this.headerLayout = headerLayout;
    }

}
