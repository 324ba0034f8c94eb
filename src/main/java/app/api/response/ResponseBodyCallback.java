/*
 * Retrofit callback for a request whose body is read as raw text. On a response it stores the
 * headers, status line, elapsed time and body text on the ResponseFragment and chooses between the
 * JSON view and the plain text view; on failure it stores the error text. Both paths hide the
 * progress dialog and then ask the fragment to show an interstitial ad.
 */
package app.api.response;

import android.view.View;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

public class ResponseBodyCallback implements retrofit2.Callback<ResponseBody> {
    public final ResponseFragment fragment;
    public final long startTime;

    public ResponseBodyCallback(ResponseFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // Saved on the fragment so other parts of ResponseFragment can show the response headers
        // later.
        fragment.responseHeaders = response.raw().headers();
        fragment.binding.tvStatus.setText(response.code() + " " + response.message());
        long diff = System.currentTimeMillis() - startTime;
        // Elapsed time is split into whole seconds and leftover milliseconds, e.g. 1234 ms gives 1
        // and 234 and shows "1.234s", and 45 ms shows "0.045s".
        long diffSeconds = diff / 1000;
        long diffMilli = diff % 1000;
        fragment.binding.tvResponseTime.setText(String.format(Locale.US, "%d.%03ds", diffSeconds, diffMilli));
        // When the body is present, its text is shown as JSON if isJSONResponse accepts it,
        // otherwise as plain text.
        if (response.body() != null) {
            try {
                // string() consumes the body, so the text is kept in responseText for later use
                // instead of being read again.
                fragment.responseText = response.body().string();
                boolean isJsonData = fragment.isJSONResponse(fragment.responseText);
                if (isJsonData) {
                    ResponseFragment.showJsonResponse(fragment);
                } else {
                    fragment.binding.tvResult.setText(fragment.responseText);
                    fragment.binding.jsonView.setVisibility(View.GONE);
                    fragment.binding.tvResult.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
                fragment.binding.tvResult.setText(e.toString());
                fragment.binding.jsonView.setVisibility(View.GONE);
                fragment.binding.tvResult.setVisibility(View.VISIBLE);
            }
        } else if (response.errorBody() != null) {
            try {
                fragment.responseText = response.errorBody().string();
                fragment.binding.tvResult.setText(fragment.responseText);
            } catch (IOException e) {
                fragment.binding.tvResult.setText("");
                e.printStackTrace();
            }
            fragment.binding.jsonView.setVisibility(View.GONE);
            fragment.binding.tvResult.setVisibility(View.VISIBLE);
        } else {
            // With neither body present the result area is cleared and switched to plain text.
            fragment.binding.tvResult.setText("");
            fragment.binding.jsonView.setVisibility(View.GONE);
            fragment.binding.tvResult.setVisibility(View.VISIBLE);
        }
        // Reached on every response path, including read failures caught above.
        fragment.hideProgressDialog();
        ResponseFragment.showInterstitialAd(fragment);
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        fragment.hideProgressDialog();
        // The failure text is shown only when a network is available; responseText is set and the
        // ad requested either way.
        if (fragment.isNetworkAvailable()) {
            fragment.binding.jsonView.setVisibility(View.GONE);
            fragment.binding.tvResult.setVisibility(View.VISIBLE);
            fragment.binding.tvResult.setText("onFailure : " + throwable.toString());
        }
        fragment.responseText = throwable.toString();
        ResponseFragment.showInterstitialAd(fragment);
    }
}
