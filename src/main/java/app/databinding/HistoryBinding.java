/*
 * Holds the views of one layout: an AdView, the root RelativeLayout, a ProgressBar, a RecyclerView
 * and a TextView. The fields are final and set once by the constructor, which HistoryBindingImpl
 * calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class HistoryBinding extends ViewDataBinding {
  public final AdView adView;

  public final RelativeLayout layoutRoot;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerHistory;

  public final TextView textEmpty;

  /**
   * layoutRoot is passed in like any other view, and HistoryBindingImpl supplies slot 0, the root,
   * for it.
   */
  public HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout layoutRoot, ProgressBar progressBar,
      RecyclerView recyclerHistory, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.recyclerHistory = recyclerHistory;
    this.textEmpty = textEmpty;
  }
}
