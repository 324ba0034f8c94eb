/*
 * Stores the views of a drawer layout: the DrawerLayout itself, a NavigationView, two
 * FrameLayouts, three LinearLayouts and a TextView. Only the constructor writes these final
 * fields, using views that DrawerBindingImpl resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final LinearLayout layoutDrawerView;

  public final TextView textFooter;

  public final FrameLayout frameFragment;

  public final LinearLayout layoutInApp;

  public final LinearLayout layoutUpdate;

  public final NavigationView navigationView;

  public final FrameLayout frameContent;

  /**
   * Stores each argument as given. frameFragment and frameContent share a type, as do the three
   * LinearLayouts, so only the caller's argument order keeps them apart.
   */
  public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, LinearLayout layoutDrawerView, TextView textFooter,
      FrameLayout frameFragment, LinearLayout layoutInApp, LinearLayout layoutUpdate,
      NavigationView navigationView, FrameLayout frameContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.layoutDrawerView = layoutDrawerView;
    this.textFooter = textFooter;
    this.frameFragment = frameFragment;
    this.layoutInApp = layoutInApp;
    this.layoutUpdate = layoutUpdate;
    this.navigationView = navigationView;
    this.frameContent = frameContent;
  }
}
