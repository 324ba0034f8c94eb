/*
 * Stores the six views of one layout: three EditTexts, two Buttons and a Spinner. Each is written
 * once by the constructor, which RequestDialogBindingImpl calls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class RequestDialogBinding extends ViewDataBinding {
  public final Button buttonCancel;

  public final Button buttonOk;

  public final EditText editNewCollection;

  public final EditText editRequestDesc;

  public final EditText editRequestName;

  public final Spinner spinnerCollection;

  /**
   * editNewCollection, editRequestDesc and editRequestName are all EditTexts, so only the argument
   * order tells them apart.
   */
  public RequestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonOk, EditText editNewCollection, EditText editRequestDesc,
      EditText editRequestName, Spinner spinnerCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editNewCollection = editNewCollection;
    this.editRequestDesc = editRequestDesc;
    this.editRequestName = editRequestName;
    this.spinnerCollection = spinnerCollection;
  }
}
