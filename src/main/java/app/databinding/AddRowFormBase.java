/*
 * Holds the views of a key/value input row as final fields: two text inputs, a spinner, a file
 * label, and add and remove controls. A subclass constructor sets each field once, from views it
 * has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class AddRowFormBase extends ViewDataBinding {

    public final TextView addButton;
    public final AppCompatImageView removeButton;

    public final AppCompatEditText keyEdit;
    public final AppCompatEditText valueEdit;

    public final AppCompatSpinner typeSpinner;
    public final TextView fileLabel;

    /**
     * Arguments are stored as given, so a null argument leaves its field null for the life of the
     * object.
     */
    public AddRowFormBase(Object obj, View view, int viewId, TextView addButton, AppCompatImageView removeButton, AppCompatEditText keyEdit, AppCompatEditText valueEdit, AppCompatSpinner typeSpinner, TextView fileLabel) {
        super(obj, view, viewId);
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.keyEdit = keyEdit;
        this.valueEdit = valueEdit;
        this.typeSpinner = typeSpinner;
        this.fileLabel = fileLabel;
    }

}
