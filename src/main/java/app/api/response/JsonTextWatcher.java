package app.api.response;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTextWatcher implements TextWatcher {

    public final FcmFragment settings;

    public JsonTextWatcher(FcmFragment settings) {
        this.settings = settings;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Re-reads the whole field on every edit, not just the changed part. isValid is true when the
     * text parses as a JSON object or array, and textFormatJson follows that flag.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String strToStore = settings.binding.editJsonData.getText().toString();
        boolean isValid = false;
        try {
            try {
                JSONObject jsonObject = new JSONObject(strToStore);
                isValid = true;
            } catch (JSONException ex) {
                // A top-level array is tried only after the object parse fails. Empty text fails
                // both.
                try {
                    JSONArray jsonArray = new JSONArray(strToStore);
                    isValid = true;
                } catch (JSONException ex1) {
                    isValid = false;
                }
            }
        } catch (Exception e) {
            // any other parse failure counts as invalid
        }
        if (isValid) {
            settings.binding.textFormatJson.setVisibility(View.VISIBLE);
        } else {
            settings.binding.textFormatJson.setVisibility(View.GONE);
        }
    }
}
