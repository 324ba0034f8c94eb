/*
 * Composes a push message for the Firebase Cloud Messaging send endpoint and sends it. Input comes
 * from an API key field, a token field and two editable key/value lists for notification and data,
 * or from raw JSON text in custom mode. buildRequest turns these inputs into an ApiModel request,
 * and validateInputs gates both saving and sending. Sending records the request in history on a
 * background thread and opens ResponseFragment, and saving goes through SaveDialogFragment. The
 * history menu returns a chosen model through onActivityResult, which refills the inputs.
 */
package app.api.response;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.ui.BaseFragment;
import app.ui.ToolbarActivity;
import app.databinding.NotificationSendBinding;
import app.storage.db.History;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.gson.Gson;

import androidx.databinding.DataBindingUtil;
import d.z.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FcmFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = FcmFragment.class.getSimpleName();
    public NotificationSendBinding binding;
    /**
     * Model last picked from history. It stays null until onActivityResult sets it, and it only
     * lends its name and description to requests built later.
     */
    public ApiModel apiModel;
    /**
     * Editable rows for the notification and data objects, created in onViewCreated; each row's
     * key and value become one JSON member.
     */
    public HeaderListAdapter notificationAdapter, dataAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 22 matches the one onOptionsItemSelected gives HistoryFragment; the chosen model arrives in
        // the "data" extra.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a parcelable model changes nothing, not even the current inputs.
            this.apiModel = data.getParcelableExtra("data");
            if (apiModel == null) {
                return;
            }

            // Inputs are cleared before refilling, so nothing from the previous request mixes with
            // the loaded one, even if parsing fails part way.
            binding.editApiKey.setText("");
            binding.editToken.setText("");
            binding.editJsonData.setText("");
            notificationAdapter.clearHeaders();
            dataAdapter.clearHeaders();

            try {
                // Takes the first Authorization header and strips key= from it, so a stored value
                // key=abc shows as abc; buildRequest adds the prefix back.
                if (apiModel.request.header != null && apiModel.request.header.size() > 0) {
                    for (int i = 0 ; i < apiModel.request.header.size() ; i++) {
                        if (apiModel.request.header.get(i).key.equals("Authorization")) {
                            binding.editApiKey.setText(apiModel.request.header.get(i).value.replace("key=",""));
                            break;
                        }
                    }
                }
                // Round-trips the body through Gson to read its raw string. A missing or
                // non-object raw string makes the JSONObject constructor throw, which the catch
                // below absorbs, leaving the fields cleared.
                JSONObject body = new JSONObject(new Gson().toJson(apiModel.request.body));
                JSONObject data1 = new JSONObject(body.optString("raw"));

                // A non-empty object is shown pretty-printed with a four-space indent; an empty
                // one falls back to the stored raw text as it is.
                if (data1.length() > 0) {
                    binding.editJsonData.setText(data1.toString(4));
                } else {
                    binding.editJsonData.setText(apiModel.request.body.rowData);
                }

                // optString gives an empty string when there is no to member, so the token field
                // ends up empty instead of failing.
                binding.editToken.setText(data1.optString("to"));
                JSONObject notification = data1.optJSONObject("notification");
                if (notification != null) {
                    // Each member of notification becomes a row; opt(key) plus an empty string
                    // turns numbers, booleans and nested objects into text, so a value 5 becomes
                    // the text 5.
                    Iterator<String> keys = notification.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        ApiModel.ApiRequest.HeaderData headerData = new ApiModel.ApiRequest.HeaderData();
                        headerData.key = key;
                        headerData.value = notification.opt(key) + "";
                        notificationAdapter.headers.add(headerData);
                        notificationAdapter.notifyDataSetChanged();
                    }
                }
                // The data object fills the second list in the same way.
                JSONObject data2 = data1.optJSONObject("data");
                if (data2 != null) {
                    Iterator<String> keys = data2.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        ApiModel.ApiRequest.HeaderData headerData = new ApiModel.ApiRequest.HeaderData();
                        headerData.key = key;
                        headerData.value = data2.opt(key) + "";
                        dataAdapter.headers.add(headerData);
                        dataAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the options menu callbacks below to be called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Builds a POST to the send URL with a JSON Content-Type and an Authorization header of key=
     * plus the typed key. In custom mode the body is the typed JSON object, or {} if that text
     * does not parse. Otherwise the body is the to member with the token, plus a notification
     * and/or data object as the radio choice selects. For example, Both with rows title=Hi and k=v
     * gives {"to":"t","notification":{"title":"Hi"},"data":{"k":"v"}}.
     */
    public final ApiModel.ApiRequest buildRequest(boolean isSending) {
        ApiModel.ApiRequest apiRequest = new ApiModel.ApiRequest();
        apiRequest.method = "POST";
        ApiModel.ApiRequest.URLModel urlModel = new ApiModel.ApiRequest.URLModel("https://fcm.googleapis.com/fcm/send");
        apiRequest.url = urlModel;
        apiRequest.header = new ArrayList<>();
        ApiModel.ApiRequest.HeaderData headerData = new ApiModel.ApiRequest.HeaderData();
        headerData.key = "Content-Type";
        headerData.value = "application/json";
        apiRequest.header.add(headerData);

        headerData = new ApiModel.ApiRequest.HeaderData();
        headerData.key = "Authorization";
        headerData.value = "key=" + binding.editApiKey.getText().toString();
        apiRequest.header.add(headerData);

        ApiModel.ApiRequest.BodyModel bodyModel = new ApiModel.ApiRequest.BodyModel();
        bodyModel.mode = "raw";
        JSONObject jsonObject = new JSONObject();

        if (binding.radioCustom.isChecked()) {
            try {
                jsonObject = new JSONObject(binding.editJsonData.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("to", binding.editToken.getText().toString());
                if (binding.radioNotification.isChecked() || binding.radioBoth.isChecked()) {
                    // Only rows kept by takeNonEmptyHeaders are written. The object is added only
                    // when at least one row remains, so an empty list leaves the member out, and a
                    // repeated key keeps the last row's value.
                    if (notificationAdapter.takeNonEmptyHeaders().size() > 0) {
                        JSONObject notificationObject = new JSONObject();
                        for (int i = 0 ; i < notificationAdapter.takeNonEmptyHeaders().size() ; i++) {
                            ApiModel.ApiRequest.HeaderData key = notificationAdapter.takeNonEmptyHeaders().get(i);
                            notificationObject.put(key.key, key.value);
                        }
                        jsonObject.put("notification", notificationObject);
                    }
                }

                if (binding.radioData.isChecked() || binding.radioBoth.isChecked()) {
                    if (dataAdapter.takeNonEmptyHeaders().size() > 0) {
                        JSONObject dataObject = new JSONObject();
                        for (int i = 0 ; i < dataAdapter.takeNonEmptyHeaders().size() ; i++) {
                            ApiModel.ApiRequest.HeaderData data = dataAdapter.takeNonEmptyHeaders().get(i);
                            dataObject.put(data.key, data.value);
                        }
                        jsonObject.put("data", dataObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isSending) {
            bodyModel.rowData = jsonObject.toString();
        } else {
            bodyModel.rowData = jsonObject.toString();
        }

        // The raw option marks the body language as json.
        ApiModel.ApiRequest.BodyModel.BodyOption bodyOption = new ApiModel.ApiRequest.BodyModel.BodyOption();
        bodyModel.options = bodyOption;
        ApiModel.ApiRequest.BodyModel.BodyOption.RawOption rawOption = new ApiModel.ApiRequest.BodyModel.BodyOption.RawOption();
        bodyModel.options.raw = rawOption;
        bodyModel.options.raw.language = "json";
        apiRequest.body = bodyModel;

        // Carries over the description of a model loaded from history; without one, the
        // description stays unset.
        if (apiModel != null) {
            apiRequest.description = apiModel.request.description;
        }
        return apiRequest;
    }

    /**
     * Runs the checks in order and returns false at the first one that fails. The API key must be
     * filled, and the token must be filled unless custom mode is on. In custom mode the text must
     * also parse as a JSON object or array, or a toast is shown. Returns true only when all checks
     * pass.
     */
    public final boolean validateInputs() {
        if (checkEmptyField(binding.editApiKey, R.string.hint_enter_api_key)) {
            return false;
        }

        if (!binding.radioCustom.isChecked() && checkEmptyField(binding.editToken, R.string.hint_enter_token)) {
            return false;
        }

        if (binding.radioCustom.isChecked()) {
            boolean isValid = false;
            String s = binding.editJsonData.getText().toString();
            // An object is tried first, then an array; any other exception also counts as invalid.
            try {
                new JSONObject(s);
                isValid = true;
            } catch (JSONException e) {
                try {
                    new JSONArray(s);
                    isValid = true;
                } catch (JSONException ex) {
                }
            } catch (Exception ex) {
                isValid = false;
            }

            if(!isValid) {
                showToast("Please Provide Valid JSON");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.create_request_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_fcm, viewGroup,false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The history screen gets this fragment as its target with request code 22, which is how
        // its choice comes back to onActivityResult.
        if (menuItem.getItemId() == R.id.menu_history) {
            HistoryFragment fragment = new HistoryFragment();
            fragment.setArguments(null);
            fragment.setTargetFragment(this, 22);
            ((ToolbarActivity) context).addFragment(fragment, true, false);
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_save) {
            // A saved model carries the loaded model's name into the save dialog.
            if (validateInputs()) {
                ApiModel model = new ApiModel();
                if (apiModel != null) {
                    model.name = apiModel.name;
                }
                model.request = buildRequest(false);
                SaveDialogFragment.newInstance(model).show(getChildFragmentManager(), "");
            }
            return true;
        }

        // Clearing resets the inputs and both lists but keeps apiModel, so its name and
        // description still apply to later saves and sends.
        if (menuItem.getItemId() == R.id.menu_clear_request) {
            binding.editApiKey.setText("");
            binding.editToken.setText("");
            binding.editJsonData.setText("");
            notificationAdapter.clearHeaders();
            dataAdapter.clearHeaders();
            return true;
        }

        // Unhandled items return false so that other handlers can take them.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Sending needs valid inputs and a network; when isNetworkAvailable returns false, it
            // stops here before anything is recorded.
            case R.id.btnSend:
                if (validateInputs()) {
                    if (!isNetworkAvailable()) {
                        return;
                    }

                    ApiModel model = new ApiModel();
                    if (apiModel != null) {
                        model.name = apiModel.name;
                    }
                    model.request = buildRequest(true);
                    // The history record is written on the shared thread pool while the response
                    // screen opens right away; its key is the model's string form at this moment.
                    new SaveRequestTask(model.toString())
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
                    // ResponseFragment receives the model under the request key and is added on
                    // top of this screen.
                    Fragment res = new ResponseFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("request", model);
                    res.setArguments(args);
                    ((ToolbarActivity) context).addFragment(res, true, false);
                }
                break;
            // Pretty-prints the JSON text with a four-space indent, trying an object first and
            // then an array; empty or unparseable text only shows a toast and keeps the text.
            case R.id.tvFormatJSON:
                String json = binding.editJsonData.getText().toString();
                if (TextUtils.isEmpty(json)) {
                    showToast("Not a valid JSON");
                } else {
                    try {
                        JSONObject obj = new JSONObject(json);

                        binding.editJsonData.setText(obj.toString(4));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            binding.editJsonData.setText(jsonArray.toString(4));
                        } catch (JSONException je) {
                            je.printStackTrace();
                            showToast("Not a valid JSON");
                        }
                    }
                }
                break;

            case R.id.llAddData:
                // Adds an empty row to the data list for the user to fill in.
                ApiModel.ApiRequest.HeaderData dataHeader = new ApiModel.ApiRequest.HeaderData();
                dataAdapter.headers.add(dataHeader);
                dataAdapter.notifyDataSetChanged();
                break;

            case R.id.llAddNotification:
                ApiModel.ApiRequest.HeaderData notificationHeader = new ApiModel.ApiRequest.HeaderData();
                notificationAdapter.headers.add(notificationHeader);
                notificationAdapter.notifyDataSetChanged();
                break;

            case R.id.info:
                // Info dialog without a title bar; its OK button is handled by
                // FcmDialogDismissListener, which is given the dialog.
                Dialog dialog = new Dialog(context, R.style.AppDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_fcm_info);
                dialog.findViewById(R.id.btnOk).setOnClickListener(new FcmDialogDismissListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // All three menu items are made visible each time the menu is prepared.
        menu.findItem(R.id.menu_history).setVisible(true);
        menu.findItem(R.id.menu_save).setVisible(true);
        menu.findItem(R.id.menu_clear_request).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strFcmNotification));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The adapters exist only from this point on, so onActivityResult and buildRequest rely on
        // the view having been created.
        notificationAdapter = new HeaderListAdapter();
        dataAdapter = new HeaderListAdapter();
        binding.recyclerNotification.setAdapter(notificationAdapter);
        binding.recyclerData.setAdapter(dataAdapter);
        binding.buttonSend.setOnClickListener(this);
        binding.layoutAddNotification.setOnClickListener(this);
        binding.layoutAddData.setOnClickListener(this);
        binding.textFormatJson.setOnClickListener(this);
        binding.textInfo.setOnClickListener(this);

        binding.radioGroup.setOnCheckedChangeListener(new ProxyVisibilityListener(this));
        binding.editJsonData.addTextChangedListener(new JsonTextWatcher(this));

        // Default notification rows hold a title set to the app name and a sample body; the custom
        // JSON field is prefilled with a sample message of its own.
        ApiModel.ApiRequest.HeaderData data = new ApiModel.ApiRequest.HeaderData();
        data.key = "title";
        data.value = getResources().getString(R.string.app_name);
        ApiModel.ApiRequest.HeaderData data1 = new ApiModel.ApiRequest.HeaderData();
        data1.key = "body";
        data1.value = "Api Client test body message";

        binding.editJsonData.setText("{\n"
                                         + "\t\"to\":\"[fcm token]\",\n"
                                         + "\t\"notification\":{\n"
                                         + "\t\t\"title\":\"ApiClient\",\n"
                                         + "\t\t\"body\":\"Api Client test body message\"\n"
                                         + "\t}\n"
                                         + "}");

        notificationAdapter.headers.add(data);
        notificationAdapter.notifyDataSetChanged();
        notificationAdapter.headers.add(data1);
        notificationAdapter.notifyDataSetChanged();
        // Passes the layout's ad view to loadAd.
        loadAd(binding.adView);
    }

    /**
     * Records a sent request in history, using the payload string as the lookup key. An identical
     * request only gets its timestamp refreshed, and a new one is inserted with the current time.
     * Any exception is printed and dropped.
     */
    public class SaveRequestTask extends AsyncTask<Void, Void, Void> {

        public String payload;

        public SaveRequestTask(String s) {
            this.payload = s;
        }

        @Override
        public Void doInBackground(Void[] voids) {

            try {
                History exists = MyApp.getDatabase().getDao().getHistory(payload);
                if (exists != null) {
                    exists.dateTime = Utils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                    MyApp.getDatabase().getDao().update(exists);
                } else {
                    MyApp.getDatabase().getDao().insert(new History(payload, Utils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
