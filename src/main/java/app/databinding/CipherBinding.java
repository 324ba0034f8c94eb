/*
 * Holds direct references to the twelve views of one layout: three EditTexts, two Buttons, two
 * RadioButtons, a Spinner, two TextViews, a LinearLayout and an AdView. The abstract class only
 * stores what its constructor receives, and CipherBindingImpl looks up each view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class CipherBinding extends ViewDataBinding {
  public final AdView adView;

  public final Button buttonDecrypt;

  public final Button buttonEncrypt;

  public final EditText editInput;

  public final EditText editOutput;

  public final EditText editSecretKey;

  public final LinearLayout layoutCipher;

  public final RadioButton radioAes;

  public final RadioButton radioBase64;

  public final Spinner spinnerCipher;

  public final TextView textBytesInput;

  public final TextView textBytesOutput;

  /**
   * The first three arguments go straight to ViewDataBinding, and each view argument is stored
   * unchanged in the field of the same name. Several views share a type, such as editInput and
   * editOutput, so a swapped pair would still compile but would bind each field to the wrong
   * widget.
   */
  public CipherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button buttonDecrypt, Button buttonEncrypt, EditText editInput,
      EditText editOutput, EditText editSecretKey, LinearLayout layoutCipher,
      RadioButton radioAes, RadioButton radioBase64, Spinner spinnerCipher,
      TextView textBytesInput, TextView textBytesOutput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonDecrypt = buttonDecrypt;
    this.buttonEncrypt = buttonEncrypt;
    this.editInput = editInput;
    this.editOutput = editOutput;
    this.editSecretKey = editSecretKey;
    this.layoutCipher = layoutCipher;
    this.radioAes = radioAes;
    this.radioBase64 = radioBase64;
    this.spinnerCipher = spinnerCipher;
    this.textBytesInput = textBytesInput;
    this.textBytesOutput = textBytesOutput;
  }
}
