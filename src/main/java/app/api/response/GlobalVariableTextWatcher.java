/*
 * Previews the URL field with a global variable filled in. After each edit it reads the whole URL
 * text; when the text holds both {{ and }}, it looks up the name between the first pair in the
 * fragment's globalVariables. A match shows the URL with that placeholder replaced, in the normal
 * text colour. Otherwise the preview says the variable is invalid. Text without both markers hides
 * the preview.
 */
package app.api.response;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ab.apiclient.R;

public class GlobalVariableTextWatcher implements TextWatcher {
    public final ApiEditFragment owner;

    public GlobalVariableTextWatcher(ApiEditFragment owner) {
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
        String txt = owner.binding.etUrl.getText().toString();
        if (txt.contains("{{") && txt.contains("}}")) {
            owner.binding.tvUrl.setVisibility(View.VISIBLE);
            try {
                // Only the first placeholder is resolved, so for a/{{host}}/b the key is host. If
                // }} comes before {{, substring throws and the catch falls through to the invalid
                // message.
                String key = txt.substring(txt.indexOf("{{") + 2, txt.indexOf("}}"));
                if (!TextUtils.isEmpty(key) && owner.globalVariables != null && owner.globalVariables.size() > 0) {
                    GlobalVariable.GlobalVariableKey obj = new GlobalVariable.GlobalVariableKey();
                    obj.key = key;
                    int index = owner.globalVariables.indexOf(obj);
                    if (index >= 0) {
                        owner.binding.tvUrl.setText(txt.replace(("{{" + key + "}}"), owner.globalVariables.get(index).value));
                        owner.binding.tvUrl.setTextColor(owner.getResources().getColor(R.color.colorText));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.binding.tvUrl.setText("Invalid global variable");
            owner.binding.tvUrl.setTextColor(owner.getResources().getColor(R.color.colorToastBg));
        } else {
            owner.binding.tvUrl.setText(owner.binding.etUrl.getText().toString());
            owner.binding.tvUrl.setVisibility(View.GONE);
        }
    }
}
