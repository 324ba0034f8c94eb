package app.api.response;

import android.view.View;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Callback for calls that return a body. Progress is hidden and an interstitial is shown on both
 * success and failure.
 */
public class ResponseBodyCallback implements j.f_2<ResponseBody> {
    public final ResponseFragment fragment;
    public final long startTime;

    public ResponseBodyCallback(ResponseFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void a(j.d_2<ResponseBody> call, j.b0<ResponseBody> response) {
        fragment.responseHeaders = response.a.headers();
        fragment.binding.textStatus.setText(response.a() + " " + response.c());
        // Elapsed time is shown as seconds.millis, the same way as in ResponseCallback.
        long diff = System.currentTimeMillis() - startTime;
        long diffSeconds = diff / 1000;
        long diffMilli = diff % 1000;
        fragment.binding.textTime.setText(diffSeconds + "." + diffMilli + "s");
        // When b is present, its text is shown as JSON if isJSONResponse accepts it, otherwise as
        // plain text.
        if (response.b != null) {
            try {
                // string() reads and consumes the whole body, so responseText keeps the only copy.
                fragment.responseText = response.b.string();
                boolean isJsonData = fragment.isJSONResponse(fragment.responseText);
                if (isJsonData) {
                    ResponseFragment.showJsonResponse(fragment);
                } else {
                    fragment.binding.textResponse.setText(fragment.responseText);
                    fragment.binding.jsonContainer.setVisibility(View.GONE);
                    fragment.binding.textResponse.setVisibility(View.VISIBLE);
                }
            } catch (IOException e) {
                e.printStackTrace();
                fragment.binding.textResponse.setText(e.toString());
                fragment.binding.jsonContainer.setVisibility(View.GONE);
                fragment.binding.textResponse.setVisibility(View.VISIBLE);
            }
        } else if (response.c != null) {
            try {
                fragment.responseText = response.c.string();
                fragment.binding.textResponse.setText(fragment.responseText);
            } catch (IOException e) {
                fragment.binding.textResponse.setText("");
                e.printStackTrace();
            }
            fragment.binding.jsonContainer.setVisibility(View.GONE);
            fragment.binding.textResponse.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.textResponse.setText("");
            fragment.binding.jsonContainer.setVisibility(View.GONE);
            fragment.binding.textResponse.setVisibility(View.VISIBLE);
        }
        // Progress is hidden only after the body has been read, unlike ResponseCallback, which
        // hides it first.
        fragment.hideProgressDialog();
        ResponseFragment.showInterstitialAd(fragment);
    }

    @Override
    public void b(j.d_2<ResponseBody> call, Throwable throwable) {
        fragment.hideProgressDialog();
        // The error text is shown only while a network is available. responseText is set either
        // way.
        if (fragment.isNetworkAvailable()) {
            fragment.binding.jsonContainer.setVisibility(View.GONE);
            fragment.binding.textResponse.setVisibility(View.VISIBLE);
            fragment.binding.textResponse.setText("onFailure : " + throwable.toString());
        }
        fragment.responseText = throwable.toString();
        ResponseFragment.showInterstitialAd(fragment);
    }
}
