/*
 * Keeps references to a RecyclerView, a FrameLayout and a TextView of one layout, filled once
 * through the constructor by its Impl subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GlobalVariableListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;

  public final TextView emptyText;

  /**
   * Each view is stored exactly as passed, with no null check.
   */
  public GlobalVariableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout frameLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.emptyText = emptyText;
  }
}
