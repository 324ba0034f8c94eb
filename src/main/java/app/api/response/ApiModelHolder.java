/*
 * Pairs an ApiEditFragment with the ApiModel being saved, so it can serve as a SaveDialogFragment
 * save callback.
 */
package app.api.response;

import com.ab.apiclient.models.ApiModel;

public class ApiModelHolder implements SaveDialogFragment.SaveCallback {

    public final ApiEditFragment adapter;
    public final ApiModel model;

    public ApiModelHolder(ApiEditFragment adapter, ApiModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
