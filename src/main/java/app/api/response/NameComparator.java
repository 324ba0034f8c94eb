/*
 * Orders request models by their name strings, and reports any pair as equal when either name is
 * null or empty.
 */
package app.api.response;

import android.text.TextUtils;

import com.ab.apiclient.models.ApiModel;

import java.util.Comparator;

public class NameComparator implements Comparator<ApiModel> {
    @Override
    public int compare(ApiModel apiModel, ApiModel t1) {
        return !TextUtils.isEmpty(apiModel.name) && !TextUtils.isEmpty(t1.name) ? apiModel.name.compareTo(t1.name) : 0;
    }
}
