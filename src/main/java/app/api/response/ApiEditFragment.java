/*
 * Keeps the request form and an ApiModel in step: showRequest writes a request's method, URL,
 * headers, basic auth and body into the views and adapters, and buildRequest reads them back into
 * a new ApiModel.ApiRequest. Save and send both go through buildRequest. Send expands global
 * variables, inserts or updates a History row on the thread pool, and opens the response screen at
 * once. Save hands the model either to the overwrite/save-as dialog or to SaveDialogFragment.
 * History picks and file picks come back through onActivityResult under request codes 22 and 25.
 */
package app.api.response;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.RequestFragmentBinding;
import app.databinding.SaveLinkDialogBase;
import app.storage.db.AppDao;
import app.storage.db.History;
import app.ui.BaseFragment;
import app.ui.ToolbarActivity;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;

import d.z.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request editor and home screen: method, URL, headers, basic auth and body. Send records the
 * request in history and opens ResponseFragment with it; the menu offers history, save and clear.
 * Opened empty, or with a saved request under "data" ("isFromCollection" marks it as stored).
 */
public class ApiEditFragment extends BaseFragment implements FormDataAdapter.FormDataListener {

    /**
     * Set in onCreateView; showRequest, buildRequest and every listener read views through it, so
     * none of them can run before the view exists.
     */
    public RequestFragmentBinding binding;
    /**
     * showRequest gives it a copy of the request's header list and buildRequest copies it again,
     * so adding or removing rows never changes the loaded model's list, though the row objects
     * themselves are shared.
     */
    public HeaderAdapter headerAdapter;
    public FormDataAdapter formDataAdapter;
    /**
     * Fetched from prefs once in onViewCreated; buildRequest(true) substitutes from it and
     * showGlobalVariables lists its keys in the same order.
     */
    public ArrayList<GlobalVariable> globalVariables;
    // The loaded request (its id is the stored row id while isSaved is true).
    public ApiModel apiModel;
    /**
     * True only while apiModel is a stored collection row; clearing the screen or picking from
     * history resets it, so the next save asks for a name instead of offering overwrite.
     */
    public boolean isSaved;
    // The form row waiting for the file picker (request code 25) and its list position.
    public ApiModel.ApiRequest.BodyModel.FormDataModel selectedFormData;
    /**
     * Start of the one-item range refreshed after the picked file's URI is written into
     * selectedFormData.
     */
    public int selectedFormDataPosition;

    /**
     * args may hold "data", a Parcelable ApiModel, and "isFromCollection"; onCreate reads both.
     */
    public static ApiEditFragment newInstance(Bundle args) {
        ApiEditFragment fragment = new ApiEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method spinner hook. GET and HEAD carry no body, so the body section is hidden for them;
     * other methods show the raw text or the form rows, after the checked body type.
     */
    public static void onBodyTypeSelected(ApiEditFragment f, int position) {
        // position indexes the method spinner's items; picking "POST" with rbRaw checked shows the
        // radio group and raw editor and hides the form list.
        boolean hasBody = hasBody(f.binding.spHttpMethod.getItemAtPosition(position).toString());
        f.binding.rbtGroup.setVisibility(hasBody ? View.VISIBLE : View.GONE);
        f.binding.flJson.setVisibility(hasBody && f.binding.rbRaw.isChecked() ? View.VISIBLE : View.GONE);
        f.binding.llFormData.setVisibility(hasBody && !f.binding.rbRaw.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Overwrites the stored request with the model, off the main thread.
     */
    public static void applyModel(ApiEditFragment f, ApiModel model) {
        // Runs on AsyncTask's shared pool, so the write happens after this returns and no
        // completion is reported here.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new SaveApiTask(f, model));
    }

    private static boolean hasBody(String method) {
        // The match is exact and case-sensitive, so any other method, including DELETE or OPTIONS,
        // counts as having a body.
        return !"GET".equals(method) && !"HEAD".equals(method);
    }

    /**
     * True when the text (the raw body) parses as a JSON object or array.
     */
    public boolean isValidUrl(String text) {
        // Sets the raw language in buildRequest: "{}" or "[1]" give json, while plain text or an
        // empty string gives text.
        return formatJson(text) != null;
    }

    /**
     * Tries an object first, then an array, re-indenting with four spaces; "[1,2]" fails as an
     * object and comes back one element per line. null means neither parsed, and callers then
     * leave the text unchanged.
     */
    private static String formatJson(String text) {
        try {
            return new JSONObject(text).toString(4);
        } catch (JSONException e) {
            try {
                return new JSONArray(text).toString(4);
            } catch (JSONException ex) {
                return null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Stays null when there is no "data" entry; onViewCreated then shows an empty request.
            apiModel = getArguments().getParcelable("data");
            isSaved = getArguments().getBoolean("isFromCollection");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        globalVariables = prefs.getGlobalVariables();
        headerAdapter = new HeaderAdapter();
        formDataAdapter = new FormDataAdapter();
        // Form-row events from the adapter come back to this fragment through FormDataListener.
        formDataAdapter.listener = this;
        binding.rvHeaders.setAdapter(headerAdapter);
        binding.rvFormData.setAdapter(formDataAdapter);

        // The listeners get this fragment and are attached before showRequest runs below, so the
        // values showRequest writes (spinner selection, URL and body text, radio check) can fire
        // them too.
        binding.spHttpMethod.setOnItemSelectedListener(new FormTypeSelectListener(this));
        binding.etUrl.addTextChangedListener(new GlobalVariableTextWatcher(this));
        binding.etJsonData.addTextChangedListener(new UrlValidationWatcher(this));
        binding.chkBasicAuth.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        binding.rbtGroup.setOnCheckedChangeListener(new BodyTypeChangeListener(this));
        binding.iconDown.setOnClickListener(v -> showGlobalVariables());
        binding.llAddHeader.setOnClickListener(v -> {
            // Adds an empty header row and redraws the whole list.
            headerAdapter.headers.add(new ApiModel.ApiRequest.HeaderData());
            headerAdapter.notifyDataSetChanged();
        });
        binding.tvFormatJson.setOnClickListener(v -> {
            String json = formatJson(binding.etJsonData.getText().toString());
            // Text that is not a JSON object or array is left as typed.
            if (json != null) {
                binding.etJsonData.setText(json);
            }
        });
        binding.btnSend.setOnClickListener(v -> send());

        // Must come after the adapters are created, because showRequest replaces their lists.
        showRequest(apiModel != null ? apiModel.request : new ApiModel.ApiRequest());
        loadAd(binding.adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strCreateRequest));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.create_request_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // All three items are made visible each time the menu is prepared.
        menu.findItem(R.id.menu_history).setVisible(true);
        menu.findItem(R.id.menu_save).setVisible(true);
        menu.findItem(R.id.menu_clear_request).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_history) {
            // The picked request comes back through onActivityResult with request code 22.
            HistoryFragment fragment = new HistoryFragment();
            fragment.setTargetFragment(this, 22);
            ((ToolbarActivity) context).addFragment(fragment, true, false);
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_save) {
            // checkEmptyField returns true for an empty URL (as in send), so save then does
            // nothing but still consumes the click.
            if (!checkEmptyField(binding.etUrl, R.string.hint_enter_url)) {
                ApiModel model = new ApiModel();
                if (apiModel != null) {
                    // Only the name carries over; the request is rebuilt from the views with
                    // isSending false, so {{key}} placeholders are stored as typed.
                    model.name = apiModel.name;
                }
                model.request = buildRequest(false);
                if (isSaved) {
                    // A stored request: overwrite it, or save a copy through SaveDialogFragment.
                    SaveLinkDialogBase dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_save_as_confirm, null, false);
                    Dialog dialog = new Dialog(context, R.style.AppDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogBinding.getRoot());
                    // Both buttons get the same model, and each listener also holds the dialog.
                    dialogBinding.saveButton.setOnClickListener(new DialogApplyClickListener(this, dialog, model));
                    dialogBinding.saveAsButton.setOnClickListener(new ShowDialogClickListener(this, dialog, model));
                    dialog.show();
                } else {
                    SaveDialogFragment saveDialog = SaveDialogFragment.newInstance(model);
                    // The callback gets this fragment and the model through ApiModelHolder.
                    saveDialog.callback = new ApiModelHolder(this, model);
                    saveDialog.show(getChildFragmentManager(), "");
                }
            }
            return true;
        }

        if (menuItem.getItemId() == R.id.menu_clear_request) {
            // Dropping apiModel also drops the name and description that save and buildRequest
            // would otherwise carry over.
            apiModel = null;
            isSaved = false;
            showRequest(new ApiModel.ApiRequest());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 25 && selectedFormData != null) {
            // getData() is the picked file's URI; its string form becomes the row's src.
            selectedFormData.src = data.getData().toString();
            formDataAdapter.notifyItemRangeChanged(selectedFormDataPosition, 1);
        } else if (requestCode == 22) {
            // A history row is a copy, not the stored request, so a later save asks for a name.
            apiModel = data.getParcelableExtra("data");
            isSaved = false;
            if (apiModel != null) {
                showRequest(apiModel.request);
            }
        }
    }

    /**
     * Fills every field from the request; missing parts leave their fields empty (GET, raw body).
     */
    public final void showRequest(ApiModel.ApiRequest request) {
        // Stays 0, the first spinner item, when request.method is null or matches no item; if
        // several items match, the last one wins.
        int position = 0;
        for (int i = 0; i < binding.spHttpMethod.getCount(); i++) {
            if (binding.spHttpMethod.getItemAtPosition(i).toString().equals(request.method)) {
                position = i;
            }
        }
        binding.spHttpMethod.setSelection(position);
        binding.etUrl.setText(request.url != null ? request.url.raw : "");

        headerAdapter.headers = request.header != null ? new ArrayList<>(request.header) : new ArrayList<>();
        headerAdapter.notifyDataSetChanged();

        // Cleared first so credentials from an earlier request do not remain when the new one has
        // none.
        binding.etUsername.setText("");
        binding.etPassword.setText("");
        // Only auth of type "basic" with a basic list counts; any other auth leaves the checkbox
        // off and nothing shown.
        boolean basicAuth = request.auth != null && "basic".equals(request.auth.type) && request.auth.basic != null;
        if (basicAuth) {
            for (ApiModel.ApiRequest.HeaderData row : request.auth.basic) {
                if ("username".equals(row.key)) {
                    binding.etUsername.setText(row.value);
                } else if ("password".equals(row.key)) {
                    binding.etPassword.setText(row.value);
                }
            }
        }
        binding.chkBasicAuth.setChecked(basicAuth);

        ApiModel.ApiRequest.BodyModel body = request.body != null ? request.body : new ApiModel.ApiRequest.BodyModel();
        // The raw text is loaded whatever the mode, so a form-mode request keeps any raw text it
        // carried.
        binding.etJsonData.setText(body.rowData);
        // Mode picks the rows and radio: "formdata" loads body.formdata and checks rbForm,
        // "urlencoded" loads body.urlencoded, and any other or null mode empties the rows and
        // checks rbRaw.
        if ("formdata".equals(body.mode)) {
            formDataAdapter.formData = body.formdata != null ? new ArrayList<>(body.formdata) : new ArrayList<>();
            binding.rbtGroup.check(R.id.rbForm);
        } else if ("urlencoded".equals(body.mode)) {
            formDataAdapter.formData = body.urlencoded != null ? new ArrayList<>(body.urlencoded) : new ArrayList<>();
            binding.rbtGroup.check(R.id.rbFormUrlEncode);
        } else {
            formDataAdapter.formData = new ArrayList<>();
            binding.rbtGroup.check(R.id.rbRaw);
        }
        formDataAdapter.notifyDataSetChanged();
        // Called directly with the chosen position so the body views match at once, without
        // waiting on the spinner listener.
        onBodyTypeSelected(this, position);
    }

    /**
     * Builds the request from the fields. When sending, each {{key}} in the URL becomes its global
     * variable's value. GET and HEAD always go as raw, since they send no body.
     */
    public final ApiModel.ApiRequest buildRequest(boolean isSending) {
        ApiModel.ApiRequest request = new ApiModel.ApiRequest();
        request.method = binding.spHttpMethod.getSelectedItem().toString();
        String url = binding.etUrl.getText().toString().trim();
        // Each variable replaces every occurrence, in list order: with key "host" and value
        // "api.test", "{{host}}/v1" becomes "api.test/v1". A value that itself holds {{other}} is
        // expanded only if "other" comes later in the list.
        if (isSending) {
            for (GlobalVariable variable : globalVariables) {
                url = url.replace("{{" + variable.key + "}}", variable.value);
            }
        }
        request.url = new ApiModel.ApiRequest.URLModel(url);
        request.header = new ArrayList<>(headerAdapter.headers);

        // When unchecked, auth is not assigned here, so the request keeps whatever its constructor
        // set.
        if (binding.chkBasicAuth.isChecked()) {
            request.auth = new ApiModel.AuthModel();
            request.auth.type = "basic";
            request.auth.basic = new ArrayList<>();
            request.auth.basic.add(authRow("username", binding.etUsername));
            request.auth.basic.add(authRow("password", binding.etPassword));
        }

        // Fills the body object the new ApiRequest already holds, so this relies on the
        // constructor creating it.
        ApiModel.ApiRequest.BodyModel body = request.body;
        // A GET or HEAD with a form type checked still goes out as raw with the editor text, in
        // line with hasBody.
        if (binding.rbRaw.isChecked() || !hasBody(request.method)) {
            body.mode = "raw";
            body.rowData = binding.etJsonData.getText().toString();
            body.options = new ApiModel.ApiRequest.BodyModel.BodyOption();
            body.options.raw = new ApiModel.ApiRequest.BodyModel.BodyOption.RawOption();
            // Follows the editor text: {"a":1} gives "json", hello gives "text".
            body.options.raw.language = isValidUrl(body.rowData) ? "json" : "text";
        } else if (binding.rbForm.isChecked()) {
            body.mode = "formdata";
            body.formdata = new ArrayList<>(formDataAdapter.formData);
        } else {
            body.mode = "urlencoded";
            body.urlencoded = new ArrayList<>(formDataAdapter.formData);
        }

        // The description is not edited on this screen, so it is taken from the loaded model; a
        // cleared screen gives none.
        if (apiModel != null && apiModel.request != null) {
            request.description = apiModel.request.description;
        }
        return request;
    }

    /**
     * Builds a "string" key/value row from the field's current text; showRequest reads these rows
     * back by key.
     */
    private static ApiModel.ApiRequest.HeaderData authRow(String key, EditText field) {
        ApiModel.ApiRequest.HeaderData row = new ApiModel.ApiRequest.HeaderData();
        row.key = key;
        row.value = field.getText().toString();
        row.type = "string";
        return row;
    }

    public final void showGlobalVariables() {
        // keys[i] matches globalVariables.get(i), so the index the dialog reports maps back to the
        // same variable.
        String[] keys = new String[globalVariables.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = globalVariables.get(i).key;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.strGlobalVariable));
        builder.setItems(keys, new VariableInsertListener(this));
        builder.show();
    }

    /**
     * Records the request in history (a row with the same payload only gets a new time) while the
     * response screen opens and sends it.
     */
    public final void send() {
        // An empty URL or no network stops here, before history or the response screen is touched.
        if (checkEmptyField(binding.etUrl, R.string.hint_enter_url) || !isNetworkAvailable()) {
            return;
        }
        ApiModel model = new ApiModel();
        if (apiModel != null) {
            model.name = apiModel.name;
        }
        // Unlike save, placeholders are expanded, so history stores the resolved URL.
        model.request = buildRequest(true);

        // This string is both the stored data and the lookup key, so two sends match only when
        // their strings are equal.
        String payload = model.toString();
        // Nothing waits for this write; the response screen opens right after it is queued.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                AppDao dao = MyApp.getDatabase().getDao();
                History exists = dao.getHistory(payload);
                if (exists != null) {
                    // A repeat send refreshes the time instead of adding a duplicate row; the
                    // pattern sorts as text in time order.
                    exists.dateTime = Utils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                    dao.update(exists);
                } else {
                    // The 0 marks this as a request row, not an FCM row.
                    dao.insert(new History(payload, Utils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ResponseFragment res = new ResponseFragment();
        Bundle args = new Bundle();
        // The whole model, URL already resolved, goes to ResponseFragment under "request".
        args.putParcelable("request", model);
        res.setArguments(args);
        ((ToolbarActivity) context).addFragment(res, true, false);
    }
}
