/*
 * Retrofit callback that reads a raw response body as text and passes it to
 * JsonViewActivity.showJsonFromActivity, or shows a toast instead. Both outcomes hide the
 * activity's progress dialog first.
 */
package app.api.response;

import app.ui.ToolbarActivity;

import com.ab.apiclient.ui.JsonViewActivity;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JsonLoadCallback implements Callback<ResponseBody> {
    public final JsonViewActivity activity;
    public JsonLoadCallback(JsonViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.hideProgressDialog();
        // Retrofit leaves body() null for non-2xx responses, so those responses take the
        // import-failure toast branch.
        ResponseBody body = response.body();
        if (body != null) {
            String data;
            try {
                // string() reads the whole body into memory and closes it, and a read error goes
                // to the catch.
                data = body.string();
                JsonViewActivity.showJsonFromActivity(activity, data, false);
            } catch (IOException e) {
                ToolbarActivity.showToast(activity, "Can't Load From this link");
                e.printStackTrace();
            }
        } else {
            ToolbarActivity.showToast(activity, "Can't Import From this link");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.hideProgressDialog();
        ToolbarActivity.showToast(activity, t.toString());
    }
}
