/*
 * Holds twenty views of one layout: three EditTexts, a RadioGroup, four RadioButtons, two
 * RecyclerViews, four LinearLayouts, a CardView, a FrameLayout, an AppCompatImageView, a TextView,
 * a Button and an AdView. The constructor is the only writer of these final fields, and
 * NotificationSendBindingImpl supplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class NotificationSendBinding extends ViewDataBinding {
  public final AdView adView;

  public final Button buttonSend;

  /**
   * cardData and cardNotification are LinearLayouts, while cardTopic is a CardView.
   */
  public final LinearLayout cardData;

  public final LinearLayout cardNotification;

  public final CardView cardTopic;

  public final EditText editApiKey;

  public final EditText editJsonData;

  public final EditText editToken;

  public final FrameLayout layoutCustom;

  /**
   * Typed AppCompatImageView, and filled from the slot mapped to R.id.info.
   */
  public final AppCompatImageView textInfo;

  public final LinearLayout layoutAddData;

  public final LinearLayout layoutAddNotification;

  public final RadioButton radioBoth;

  public final RadioButton radioCustom;

  public final RadioButton radioData;

  public final RadioButton radioNotification;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerData;

  public final RecyclerView recyclerNotification;

  public final TextView textFormatJson;

  /**
   * The twenty view arguments are stored as given. Many share a type (four RadioButtons, four
   * LinearLayouts, three EditTexts, two RecyclerViews), so a reordered call still compiles but
   * binds fields to the wrong views.
   */
  public NotificationSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button buttonSend, LinearLayout cardData, LinearLayout cardNotification,
      CardView cardTopic, EditText editApiKey, EditText editJsonData, EditText editToken,
      FrameLayout layoutCustom, AppCompatImageView textInfo, LinearLayout layoutAddData,
      LinearLayout layoutAddNotification, RadioButton radioBoth, RadioButton radioCustom,
      RadioButton radioData, RadioButton radioNotification, RadioGroup radioGroup,
      RecyclerView recyclerData, RecyclerView recyclerNotification, TextView textFormatJson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonSend = buttonSend;
    this.cardData = cardData;
    this.cardNotification = cardNotification;
    this.cardTopic = cardTopic;
    this.editApiKey = editApiKey;
    this.editJsonData = editJsonData;
    this.editToken = editToken;
    this.layoutCustom = layoutCustom;
    this.textInfo = textInfo;
    this.layoutAddData = layoutAddData;
    this.layoutAddNotification = layoutAddNotification;
    this.radioBoth = radioBoth;
    this.radioCustom = radioCustom;
    this.radioData = radioData;
    this.radioNotification = radioNotification;
    this.radioGroup = radioGroup;
    this.recyclerData = recyclerData;
    this.recyclerNotification = recyclerNotification;
    this.textFormatJson = textFormatJson;
  }
}
