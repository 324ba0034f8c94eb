package app.api.response;

import android.view.View;

/**
 * Callback for calls with no body type. On success it shows status and elapsed time, and always
 * clears the response text.
 */
public class ResponseCallback implements j.f_2<Void> {

    public final ResponseFragment fragment;
    public final long startTime;

    public ResponseCallback(ResponseFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void a(j.d_2<Void> call, j.b0<Void> response) {
        fragment.hideProgressDialog();
        fragment.responseHeaders = response.a.headers();
        fragment.binding.textStatus.setText(response.a() + " " + response.c());
        long diff = System.currentTimeMillis() - startTime;
        // The elapsed time is split into whole seconds and the millisecond remainder. For example,
        // 2345 ms gives 2 and 345, shown as "2.345s".
        long diffSeconds = diff / 1000;
        long diffMilli = diff % 1000;
        fragment.binding.textTime.setText(diffSeconds + "." + diffMilli + "s");
        fragment.binding.textResponse.setText("");
        fragment.binding.jsonContainer.setVisibility(View.GONE);
        fragment.binding.textResponse.setVisibility(View.VISIBLE);
    }

    /**
     * On failure the exception text is both shown and kept in responseText.
     */
    @Override
    public void b(j.d_2<Void> call, Throwable throwable) {
        fragment.hideProgressDialog();
        fragment.binding.jsonContainer.setVisibility(View.GONE);
        fragment.binding.textResponse.setVisibility(View.VISIBLE);
        fragment.binding.textResponse.setText("onFailure : " + throwable.toString());
        fragment.responseText = throwable.toString();
    }
}
