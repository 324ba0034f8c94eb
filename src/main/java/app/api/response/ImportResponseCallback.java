/*
 * Handles the Retrofit response for importing a collection from a link. The progress dialog is
 * hidden first on every path. The body is then parsed as a JSON object and is either shown as an
 * error or handed to the fragment for parsing.
 */
package app.api.response;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImportResponseCallback implements Callback<ResponseBody> {
    public final CollectionFragment owner;

    public ImportResponseCallback(CollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        owner.hideProgressDialog();
        // A missing body, as Retrofit gives for a non-success response, and a body that fails to
        // read or parse as a JSON object both end in the same failure toast.
        if (response.body() != null) {
            try {
                JSONObject obj = new JSONObject(response.body().string());
                // A JSON object with an "error" field shows that message. Any other object is
                // passed whole to parseCollectionJson.
                if (obj.has("error")) {
                    owner.showToast(obj.optString("error"));
                } else {
                    owner.parseCollectionJson(obj);
                }
            } catch (Exception e) {
                owner.showToast("Can't Import From this link");
                e.printStackTrace();
            }
        } else {
            owner.showToast("Can't Import From this link");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.hideProgressDialog();
        owner.showToast(t.toString());
    }
}
