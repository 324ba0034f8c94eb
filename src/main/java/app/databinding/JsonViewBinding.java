/*
 * Stores twelve views of one layout: a JsonViewer, a ScrollView, a Toolbar, a FrameLayout, a
 * LinearLayout, a CardView, an EditText, a TextView, a Button, two AppCompatImageViews and an
 * AdView. They are final and written once by the constructor, which JsonViewBindingImpl calls with
 * views resolved from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ab.apiclient.jsonview.JsonViewer;
import com.google.android.gms.ads.AdView;

public abstract class JsonViewBinding extends ViewDataBinding {
  public final AdView adView;

  public final Button buttonModify;

  public final CardView cardViewEdit;

  public final EditText editJson;

  public final AppCompatImageView imageOpen;

  public final AppCompatImageView imageOpenClose;

  public final JsonViewer jsonView;

  public final ScrollView scrollMain;

  public final LinearLayout layoutMainData;

  public final Toolbar toolBar;

  public final FrameLayout topBar;

  public final TextView textFormatJson;

  /**
   * Arguments are stored without checks. imageOpen and imageOpenClose share a type, so swapping
   * them at the call site would compile but bind each field to the wrong view.
   */
  public JsonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button buttonModify, CardView cardViewEdit, EditText editJson,
      AppCompatImageView imageOpen, AppCompatImageView imageOpenClose, JsonViewer jsonView,
      ScrollView scrollMain, LinearLayout layoutMainData, Toolbar toolBar, FrameLayout topBar,
      TextView textFormatJson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonModify = buttonModify;
    this.cardViewEdit = cardViewEdit;
    this.editJson = editJson;
    this.imageOpen = imageOpen;
    this.imageOpenClose = imageOpenClose;
    this.jsonView = jsonView;
    this.scrollMain = scrollMain;
    this.layoutMainData = layoutMainData;
    this.toolBar = toolBar;
    this.topBar = topBar;
    this.textFormatJson = textFormatJson;
  }
}
