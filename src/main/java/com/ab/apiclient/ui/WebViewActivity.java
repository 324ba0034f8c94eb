/*
 * Shows an HTML string passed in the "data" extra inside a WebView, under a toolbar with a back
 * button and the app name as title.
 */
package com.ab.apiclient.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;

import androidx.databinding.DataBindingUtil;

import com.ab.apiclient.R;

import app.ui.ToolbarActivity;
import app.databinding.WebViewBinding;

public class WebViewActivity extends ToolbarActivity {
  public WebViewBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    setupToolbar();
    setBackButtonVisible(true);
    setToolbarTitle(getResources().getString(R.string.app_name));
    binding.webView.setWebChromeClient(new WebChromeClient());
    // JavaScript is enabled before loading, so scripts in the passed HTML run.
    binding.webView.getSettings().setJavaScriptEnabled(true);
    // The content is loaded as UTF-8 text/html with an empty base URL and no history URL.
    binding.webView.loadDataWithBaseURL("", getIntent().getStringExtra("data"), "text/html"
        , "UTF-8", null);
  }
}
