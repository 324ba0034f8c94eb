/*
 * Holds a FrameLayout and a WebView of one layout, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final FrameLayout frameContent;

  public final WebView webView;

  /**
   * frameContent comes first and webView second, and WebViewBindingImpl passes slots 1 and 2 for
   * them.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.webView = webView;
  }
}
