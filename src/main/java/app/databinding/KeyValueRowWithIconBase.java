/*
 * Holds the views of a key/value row with one more icon than KeyValueRowBase: two
 * AppCompatEditTexts, three AppCompatImageViews and a LinearLayout. Each is a final field set once
 * by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class KeyValueRowWithIconBase extends ViewDataBinding {

    public final AppCompatEditText keyEdit;
    public final AppCompatEditText valueEdit;

    public final AppCompatImageView iconDown;
    public final AppCompatImageView iconDownVal;
    public final AppCompatImageView iconRemove;

    public final LinearLayout headerLayout;

    /**
     * Parameter order is key, value, the three icons, then layout. Subclasses must keep this order
     * when passing mapped slots.
     */
    public KeyValueRowWithIconBase(Object obj, View view, int viewId, AppCompatEditText keyEdit, AppCompatEditText valueEdit, AppCompatImageView iconDown, AppCompatImageView iconDownVal, AppCompatImageView iconRemove, LinearLayout headerLayout) {
        super(obj, view, viewId);
        this.keyEdit = keyEdit;
        this.valueEdit = valueEdit;
        this.iconDown = iconDown;
        this.iconDownVal = iconDownVal;
        this.iconRemove = iconRemove;
        this.headerLayout = headerLayout;
    }

}
