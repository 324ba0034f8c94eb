/*
 * Keeps an AppCompatImageView and three TextViews from one layout. The constructor stores them,
 * and nothing else changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemBinding extends ViewDataBinding {
  public final AppCompatImageView imageRemove;

  public final TextView textDateTime;

  public final TextView textMethod;

  public final TextView textUrl;

  /**
   * textDateTime, textMethod and textUrl are all TextViews, so their argument order must match the
   * caller's.
   */
  public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageRemove, TextView textDateTime, TextView textMethod, TextView textUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRemove = imageRemove;
    this.textDateTime = textDateTime;
    this.textMethod = textMethod;
    this.textUrl = textUrl;
  }
}
