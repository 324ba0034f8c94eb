/*
 * After each edit, shows tvFormatJson only while the fragment's isValidUrl accepts the text of the
 * JSON data field, and hides it otherwise. The check reads the field directly rather than the
 * Editable passed in.
 */
package app.api.response;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class UrlValidationWatcher implements TextWatcher {
    public final ApiEditFragment owner;

    public UrlValidationWatcher(ApiEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.isValidUrl(owner.binding.etJsonData.getText().toString())) {
            owner.binding.tvFormatJson.setVisibility(View.VISIBLE);
        } else {
            owner.binding.tvFormatJson.setVisibility(View.GONE);
        }
    }
}
