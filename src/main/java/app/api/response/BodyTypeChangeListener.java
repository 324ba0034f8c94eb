/*
 * Switches the edit screen's body area when the body-type radio changes: rbRaw shows the JSON area
 * and hides the form list. rbForm clears the adapter's textOnly flag, and every other id sets it,
 * before the form list is shown.
 */
package app.api.response;

import android.view.View;
import android.widget.RadioGroup;

import com.ab.apiclient.R;

public class BodyTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ApiEditFragment fragment;

    public BodyTypeChangeListener(ApiEditFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId==R.id.rbRaw){
            fragment.binding.flJson.setVisibility(View.VISIBLE);
            fragment.binding.llFormData.setVisibility(View.GONE);
        }else{

            if(checkedId==R.id.rbForm){
                fragment.formDataAdapter.textOnly=false;
                // The adapter is redrawn so that existing rows pick up the new textOnly setting.
                fragment.formDataAdapter.notifyDataSetChanged();
            }else{
                fragment.formDataAdapter.textOnly=true;
                fragment.formDataAdapter.notifyDataSetChanged();
            }
            fragment.binding.llFormData.setVisibility(View.VISIBLE);
            fragment.binding.flJson.setVisibility(View.GONE);
        }
    }
}
