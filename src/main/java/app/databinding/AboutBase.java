/*
 * Holds three text views of one layout as final fields, set once by a subclass constructor that
 * has already found them in the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBase extends ViewDataBinding {

    public final TextView checkUpdateText;
    public final TextView policyText;
    public final TextView versionText;

    public AboutBase(Object obj, View view, int viewId, TextView checkUpdateText, TextView policyText, TextView versionText) {
        super(obj, view, viewId);
        this.checkUpdateText = checkUpdateText;
        this.policyText = policyText;
        this.versionText = versionText;
    }

}
