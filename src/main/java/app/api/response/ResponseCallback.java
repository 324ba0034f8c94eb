/*
 * Retrofit callback for a request whose response body is not read. A response fills in the
 * headers, status line and elapsed time and leaves an empty plain-text result; a failure shows and
 * stores the error text.
 */
package app.api.response;

import android.view.View;

import java.util.Locale;

public class ResponseCallback implements retrofit2.Callback<Void> {

    public final ResponseFragment fragment;
    public final long startTime;

    public ResponseCallback(ResponseFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
        fragment.hideProgressDialog();
        fragment.responseHeaders = response.raw().headers();
        fragment.binding.tvStatus.setText(response.code() + " " + response.message());
        long diff = System.currentTimeMillis() - startTime;
        // Same split as the body callback: e.g. 2005 ms gives "2.005s".
        long diffSeconds = diff / 1000;
        long diffMilli = diff % 1000;
        fragment.binding.tvResponseTime.setText(String.format(Locale.US, "%d.%03ds", diffSeconds, diffMilli));
        // No body is read, so the result area is always blanked and switched to plain text.
        fragment.binding.tvResult.setText("");
        fragment.binding.jsonView.setVisibility(View.GONE);
        fragment.binding.tvResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable throwable) {
        fragment.hideProgressDialog();
        fragment.binding.jsonView.setVisibility(View.GONE);
        fragment.binding.tvResult.setVisibility(View.VISIBLE);
        fragment.binding.tvResult.setText("onFailure : " + throwable.toString());
        // Only the failure path sets responseText here; a successful response leaves its earlier
        // value in place.
        fragment.responseText = throwable.toString();
    }
}
