/*
 * Shows the stored request collections in a list and handles importing, exporting, duplicating,
 * renaming and deleting both collections and the requests inside them. An import starts from a
 * picked file (request code 25) or a downloaded URL. parseCollectionJson turns it into a
 * CollectionsModel, SaveCollectionTask writes it to the database, and LoadCollectionsTask rebuilds
 * the list. Each database or file step runs as an AsyncTask on the thread pool, and its
 * onPostExecute updates the adapter, shows a toast or starts another activity on the main thread.
 * The inner tasks share the fragment's adapter, binding and exportFile; an export task must set
 * exportFile before the create-document result (request code 22) reaches onActivityResult.
 */
package app.api.response;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollectionListBase;
import app.network.ApiService;
import app.prefs.DialogCallback;
import app.storage.db.ApiRequest;
import app.storage.db.Collection;
import app.ui.BaseFragment;
import app.ui.ToolbarActivity;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.models.CollectionsModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import d.z.Utils;

/**
 * The fragment is the adapter's listener, so taps on a collection or on one of its request rows
 * come back here through onClickView, onClickRenameApi, onClickDelete and onClickDuplicate.
 */
public class CollectionFragment extends BaseFragment implements
    CollectionsAdapter.CollectionsListener {
  public static final String LOG_TAG = CollectionFragment.class.getSimpleName();
  /**
   * Only assigned in onCreateView, so every use in this class, including those in task callbacks,
   * assumes the view has been created.
   */
  public CollectionListBase binding;
  public CollectionsAdapter adapter;
  /**
   * Read from the "download_url" argument in onViewCreated; when it is non-empty the user is asked
   * whether to import from it.
   */
  public String downloadUrl;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the system would not call onCreateOptionsMenu or onOptionsItemSelected for this
    // fragment, and the import items would not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Uses the activity's inflater rather than the one passed in; either one adds the
    // collection_menu items to the same menu.
    getActivity().getMenuInflater().inflate(R.menu.collection_menu, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Not attached to the container here (false); the fragment manager attaches the returned root
    // view itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strCollections));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // When the argument is missing downloadUrl stays null, which TextUtils.isEmpty treats the
      // same as an empty string, so no prompt is shown.
      downloadUrl = bundle.getString("download_url");
    }
    adapter = new CollectionsAdapter();
    // The listener is set before the adapter is attached, so callbacks from the first bound rows
    // already reach this fragment.
    adapter.listener = this;
    binding.recyclerView.setAdapter(adapter);
    // Stored collections start loading before the download prompt appears, so the list fills while
    // the user decides; an imported collection shows up only after SaveCollectionTask reloads.
    new LoadCollectionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    if (!TextUtils.isEmpty(downloadUrl)) {
      Utils.showConfirmDialog(context,
          getResources().getString(R.string.strAreYouWantToDownloadCollection), "YES", "NO",
          new DialogCallback() {
            @Override
            public void onConfirm(DialogInterface dialog) {
              dialog.dismiss();
              // The import runs only on YES; the NO button just closes the prompt.
              importFromUrl(downloadUrl);
            }
          });
    }
    loadAd(binding.adView);
  }

  void importFromUrl(String url) {
    // When there is no network nothing happens: no progress dialog and no message from this
    // method.
    if (isNetworkAvailable()) {
      Retrofit retrofit = Utils.getRetrofit(true);
      ApiService apiService = retrofit.create(ApiService.class);
      // The whole URL is passed to getUrl and the body comes back raw, so any host the user enters
      // can be fetched.
      Call<ResponseBody> call = apiService.getUrl(url);
      // The progress dialog is shown before enqueue so it is already up when the callback runs.
      // ImportResponseCallback is given this fragment, and the response is handled there, not in
      // this method.
      showProgressDialog(context.getResources().getString(R.string.strDownloadingCollection));
      call.enqueue(new ImportResponseCallback(this));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_ImportFromPostman){
      try {
        // ACTION_OPEN_DOCUMENT is tried first. If no activity handles it, the
        // ActivityNotFoundException falls back to ACTION_GET_CONTENT with the same request code
        // 25, so onActivityResult handles both pickers the same way.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/*");
        startActivityForResult(intent, 25);
      } catch (ActivityNotFoundException e) {
        try {
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.setType("application/*");
          startActivityForResult(intent, 25);
        } catch (Exception exception) {
          exception.printStackTrace();
          showToast(exception.getMessage());
        }
      }
      // Returns true whenever this item was chosen, even if both pickers failed and only a toast
      // was shown.
      return true;
    }
    else if (item.getItemId() == R.id.menu_ImportFromPostmanLink){
      Dialog dialog = new Dialog(context, R.style.AppDialog);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_import_link);
      EditText link = dialog.findViewById(R.id.etLink);
      dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
        // A blank link shows a message and leaves the dialog open, so the user can try again.
        if (TextUtils.isEmpty(link.getText().toString())) {
          Utils.showMessageDialog(context, "Post collection link.");
        }
        else {
          dialog.dismiss();
          // The dialog is closed before the download starts. The text is passed exactly as typed,
          // so leading or trailing spaces are not trimmed.
          importFromUrl(link.getText().toString());
        }
      });
      dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
      dialog.show();
      return true;
    }
    // false lets the activity or other fragments handle menu items this one does not know.
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 25 comes only from the two file pickers started in onOptionsItemSelected.
    if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        Uri uri = data.getData();
        try {
          InputStream inputStream = context.getContentResolver().openInputStream(uri);
          int size = inputStream.available();
          // The size comes from available() on the opened stream and is capped at 10 * 1000 * 1000
          // = 10,000,000 bytes. Anything larger is refused with a toast and never parsed. Below the
          // cap the stream is read to its end, as available() may be less than the whole file.
          if (size > (10 * 1000 * 1000)) {
            inputStream.close();
            showToast(getResources().getString(R.string.msgToLargeFile));
          } else {
            // Okio reads until end of stream, so the whole file is loaded even when available()
            // reported fewer bytes.
            byte[] buffer = Okio.buffer(Okio.source(inputStream)).readByteArray();
            inputStream.close();
            // The bytes are decoded as UTF-8. A JSON or parsing error goes to the inner catch
            // ("Provide valid collection file"), while a failure to open or read the stream
            // reaches the outer catch ("Error In Importing").
            String content = new String(buffer, StandardCharsets.UTF_8);
            try {
              parseCollectionJson(new JSONObject(content));
            } catch (Exception e) {
              e.printStackTrace();
              showToast("Provide valid collection file");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          showToast("Error In Importing");
        }
      }
    }
    // Request code 22 comes from ExportCollectionTask's ACTION_CREATE_DOCUMENT picker. The file it
    // last wrote, held in exportFile, is copied to the document the user created.
    if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        Utils.copyFileToUri(exportFile, data.getData());
      }
    }
  }

  /**
   * Accepts two layouts. In the first, an "item" array holds requests plus one level of folders;
   * in the second, a flat "requests" array uses dataMode fields for the body. Collection info
   * comes from an "info" object or from top-level "id" and "name". Parsing only builds the model;
   * the database write happens afterwards in SaveCollectionTask. A JSONException is thrown when a
   * present key has the wrong type, for example "item" that is not an array.
   */
  public final void parseCollectionJson(JSONObject jsonObject) throws JSONException {
    CollectionsModel collection = new CollectionsModel();
    // Input is rejected only when all four keys are missing. An object with only "id" passes this
    // check and leaves info null; SaveCollectionTask then fails on collection.info and shows
    // "Error In Importing".
    if (!jsonObject.has("info")
        && !jsonObject.has("id")
        && !jsonObject.has("requests")
        && !jsonObject.has("item")) {
      showToast("Provide valid collection json");
      return;
    }
    if (jsonObject.has("info")) {
      CollectionsModel.InfoCollection infoCollection = new CollectionsModel.InfoCollection();
      // getJSONObject throws if "info" is not an object. optString returns an empty string for a
      // missing field, so absent fields are stored as empty rather than null.
      infoCollection._postman_id = jsonObject.getJSONObject("info").optString("_postman_id");
      infoCollection.name = jsonObject.getJSONObject("info").optString("name");
      infoCollection.description = jsonObject.getJSONObject("info").optString("description");
      infoCollection.schema = jsonObject.getJSONObject("info").optString("schema");
      collection.info = infoCollection;
    } else if (jsonObject.has("id") && jsonObject.has("name")) {
      CollectionsModel.InfoCollection infoCollection = new CollectionsModel.InfoCollection();
      infoCollection._postman_id = jsonObject.optString("id");
      infoCollection.name = jsonObject.optString("name");
      infoCollection.description = jsonObject.optString("description");
      // The top-level layout carries no schema, so this fixed string is stored, giving every saved
      // row of this kind a schema value.
      infoCollection.schema = "https://schema.getpostman.com/json/collection/v2.1.0/collection.json";
      collection.info = infoCollection;
    }
    // Stays null when "variable" is missing or is not an array (that exception is only logged),
    // and the placeholder substitution below is then skipped.
    JSONArray collectionVariable = null;
    try {
      if (jsonObject.has("variable")) {
        collectionVariable = jsonObject.getJSONArray("variable");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (jsonObject.has("item")) {
      ArrayList<ApiModel> items = new ArrayList<>();
      // Each entry is either a request (it has "request") or a folder (it has "item"); entries
      // with neither are skipped. Folders are read one level deep only, so a folder nested inside
      // a folder has no "request" and is dropped.
      JSONArray item = jsonObject.getJSONArray("item");
      for (int i = 0; i < item.length(); i++) {
        JSONObject object = item.getJSONObject(i);
        if (object.has("request")) {
          ApiModel model = new ApiModel();
          ApiModel.ApiRequest request = new ApiModel.ApiRequest();
          JSONObject jsonObject1 = object.getJSONObject("request");
          request.description = jsonObject1.optString("description");
          request.method = jsonObject1.optString("method");
          if (jsonObject1.has("header")) {
            // Gson maps the header array straight into a HeaderData list; without a "header" key,
            // request.header keeps its default.
            request.header = new Gson()
                .fromJson(jsonObject1.getJSONArray("header").toString(),
                    new TypeToken<List<ApiModel.ApiRequest.HeaderData>>() {
                    }.getType());
          }
          if (jsonObject1.has("body")) {
            try {
              request.body = new Gson()
                  .fromJson(jsonObject1.getJSONObject("body").toString(),
                      ApiModel.ApiRequest.BodyModel.class);
            }catch (Exception e){
              e.printStackTrace();
              // A body that is not an object, or that Gson cannot map, drops the whole request
              // from the import, not just its body; continue moves on to the next top-level entry.
              continue;
            }
          }

          if (jsonObject1.has("auth")) {
            // Only "basic" auth is kept; any other type leaves request.auth unset.
            if ("basic".equals(jsonObject1.getJSONObject("auth").optString("type"))) {
              // Basic auth comes in two shapes. As an array of key/value entries it is mapped
              // directly by Gson. As an object it is rebuilt into the same two-entry list, so
              // later code sees one form. For example {"basic":{"username":"a","password":"b"}}
              // becomes username=a and password=b entries, each with type "string".
              if (jsonObject1.getJSONObject("auth").optJSONArray("basic") != null){
                request.auth = new Gson().fromJson(jsonObject1.getJSONObject("auth").toString(),
                    ApiModel.AuthModel.class);
              }
              else if (jsonObject1.getJSONObject("auth").optJSONObject("basic") != null) {
                JSONObject auth = jsonObject1.getJSONObject("auth").getJSONObject("basic");
                request.auth = new ApiModel.AuthModel();
                request.auth.type = "basic";
                request.auth.basic = new ArrayList<>();
                ApiModel.ApiRequest.HeaderData username = new ApiModel.ApiRequest.HeaderData();
                username.key = "username";
                username.type = "string";
                username.value = auth.optString("username");
                ApiModel.ApiRequest.HeaderData password = new ApiModel.ApiRequest.HeaderData();
                password.key = "password";
                password.value = auth.optString("password");
                password.type = "string";
                request.auth.basic.add(username);
                request.auth.basic.add(password);
              }
            }
          }


          // "url" is either an object, which Gson maps into URLModel fields, or a plain string,
          // which is passed to the URLModel constructor; a missing url becomes an empty string.
          if (jsonObject1.optJSONObject("url") != null){
            request.url = new Gson().fromJson(jsonObject1.getJSONObject("url").toString(),
                ApiModel.ApiRequest.URLModel.class);
          }
          else {
            request.url = new ApiModel.ApiRequest.URLModel(jsonObject1.optString("url"));
          }
          model.name = object.optString("name");
          try {
            if (collectionVariable != null) {
              if (collectionVariable.length() > 0) {
                for (int index = 0; index < collectionVariable.length(); index++) {
                  JSONObject jsonObject2 = collectionVariable.getJSONObject(index);
                  request.url.raw = request.url.raw
                      .replace("{{" + jsonObject2.getString("key") + "}}",
                          jsonObject2.getString("value"));
                  List<String> strings = request.url.host;
                  for (int j = 0; j < strings.size(); j++) {
                    strings.set(j, strings
                        .get(j)
                        .replace("{{" + jsonObject2.getString("key") + "}}",
                            jsonObject2.getString("value")));
                  }
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          model.request = request;
          items.add(model);
        } else if (object.has("item")) {
          // A folder is not stored as an entry itself; each of its children becomes a request
          // whose folder field holds the folder's name.
          JSONArray item2 = object.getJSONArray("item");
          for (int j = 0; j < item2.length(); j++) {
            ApiModel model = new ApiModel();
            ApiModel.ApiRequest request = new ApiModel.ApiRequest();
            JSONObject jsonObject2 = item2.getJSONObject(j);
            if (jsonObject2.has("request")) {
              JSONObject jsonObject1 = jsonObject2.getJSONObject("request");
              request.description = jsonObject1.optString("description");
              request.method = jsonObject1.optString("method");
              if (jsonObject1.has("header")) {
                request.header = new Gson()
                    .fromJson(jsonObject1.getJSONArray("header").toString(),
                        new TypeToken<List<ApiModel.ApiRequest.HeaderData>>() {
                        }.getType());
              }
              if (jsonObject1.has("body")) {
                try{
                  request.body = new Gson()
                      .fromJson(jsonObject1.getJSONObject("body").toString(),
                          ApiModel.ApiRequest.BodyModel.class);
                }catch (Exception e){
                  e.printStackTrace();
                  // Here continue skips only this child and moves on to its next sibling in the
                  // folder.
                  continue;
                }

              }
              if (jsonObject1.has("auth")) {
                if ("basic".equals(jsonObject1.getJSONObject("auth").optString("type"))) {
                  if (jsonObject1.getJSONObject("auth").optJSONArray("basic") != null){
                    request.auth = new Gson().fromJson(jsonObject1.getJSONObject("auth").toString(),
                        ApiModel.AuthModel.class);
                  }
                  else if (jsonObject1.getJSONObject("auth").optJSONObject("basic") != null) {
                    JSONObject auth = jsonObject1.getJSONObject("auth").getJSONObject("basic");
                    request.auth = new ApiModel.AuthModel();
                    request.auth.type = "basic";
                    request.auth.basic = new ArrayList<>();
                    ApiModel.ApiRequest.HeaderData username = new ApiModel.ApiRequest.HeaderData();
                    username.key = "username";
                    username.type = "string";
                    username.value = auth.optString("username");
                    ApiModel.ApiRequest.HeaderData password = new ApiModel.ApiRequest.HeaderData();
                    password.key = "password";
                    password.value = auth.optString("password");
                    password.type = "string";
                    request.auth.basic.add(username);
                    request.auth.basic.add(password);
                  }
                }

              }
              if (jsonObject1.optJSONObject("url") != null){
                request.url = new Gson().fromJson(jsonObject1.getJSONObject("url").toString(),
                    ApiModel.ApiRequest.URLModel.class);
              }
              else {
                request.url = new ApiModel.ApiRequest.URLModel(jsonObject1.optString("url"));
              }
              // The child's name is set only when present; otherwise it keeps whatever a new
              // ApiModel holds.
              if (jsonObject2.has("name")) {
                model.name = jsonObject2.optString("name");
              }
              if (object.has("name")) {
                // The folder name comes from the parent entry, so every child of one folder gets
                // the same folder value.
                model.folder = object.optString("name");
              }
              try {
                if (collectionVariable != null) {
                  if (collectionVariable.length() > 0) {
                    for (int index = 0; index < collectionVariable.length(); index++) {
                      JSONObject jsonObject3 = collectionVariable.getJSONObject(index);
                      request.url.raw = request.url.raw
                          .replace("{{" + jsonObject3.getString("key") + "}}",
                              jsonObject3.getString("value"));
                      List<String> strings = request.url.host;
                      for (int k = 0; k < strings.size(); k++) {
                        strings.set(k, strings
                            .get(k)
                            .replace("{{" + jsonObject3.getString("key") + "}}",
                                jsonObject3.getString("value")));
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              model.request = request;
              items.add(model);
            }
          }
        }
      }
      collection.item = items;
    } else if (jsonObject.has("requests")) {
      ArrayList<ApiModel> items = new ArrayList<>();
      JSONArray requests = jsonObject.getJSONArray("requests");
      for (int i = 0; i < requests.length(); i++) {
        JSONObject jsonObject1 = requests.getJSONObject(i);
        ApiModel model = new ApiModel();
        ApiModel.ApiRequest request = new ApiModel.ApiRequest();
        request.description = jsonObject1.optString("description");
        request.method = jsonObject1.optString("method");
        // In this layout headers sit under "headerData". A malformed value is logged and the
        // header left unset, instead of failing the import.
        if (jsonObject1.has("headerData")) {
          try {
            request.header = new Gson()
                .fromJson(jsonObject1.getJSONArray("headerData").toString(),
                    new TypeToken<List<ApiModel.ApiRequest.HeaderData>>() {
                    }.getType());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        if (jsonObject1.has("auth")) {
          // Only the array form of basic auth is kept in this layout; an object-form "basic" is
          // ignored.
          if ("basic".equals(jsonObject1.getJSONObject("auth").optString("type"))) {
            if (jsonObject1.getJSONObject("auth").optJSONArray("basic") != null){
              request.auth = new Gson().fromJson(jsonObject1.getJSONObject("auth").toString(),
                  ApiModel.AuthModel.class);
            }
          }
        }


        // In this layout the url is always read as a plain string.
        request.url = new ApiModel.ApiRequest.URLModel(jsonObject1.optString("url"));
        // A body is always created. Its mode stays at the BodyModel default unless dataMode is
        // raw, or is params or urlencoded with a "data" array.
        request.body = new ApiModel.ApiRequest.BodyModel();
        // "raw" is matched regardless of case, while "params" and "urlencoded" must match exactly.
        if ("raw".equalsIgnoreCase(jsonObject1.optString("dataMode"))) {
          request.body.mode = "raw";
          request.body.rowData = jsonObject1.optString("rawModeData");
        } else if ("params".equals(jsonObject1.optString("dataMode"))) {
          if (jsonObject1.has("data")) {
            // The "params" data mode is stored as mode "formdata".
            request.body.mode = "formdata";
            JSONArray jsonArray = jsonObject1.getJSONArray("data");
            request.body.formdata = new ArrayList<>();
            for (int k = 0; k < jsonArray.length(); k++) {
              JSONObject jsonObject2 = jsonArray.getJSONObject(k);
              ApiModel.ApiRequest.BodyModel.FormDataModel data = new ApiModel.ApiRequest.BodyModel.FormDataModel();
              data.key = jsonObject2.optString("key");
              data.description = jsonObject2.optString("description");
              data.type = jsonObject2.optString("type");
              // For file entries the value is stored as src and value stays unset; every other
              // type stores it as value.
              if ("file".equals(data.type)) {
                data.src = jsonObject2.optString("value");
              } else {
                data.value = jsonObject2.optString("value");
              }
              request.body.formdata.add(data);
            }
          }
        } else if ("urlencoded".equals(jsonObject1.optString("dataMode"))) {
          // Uses the same per-entry mapping as params, but fills the urlencoded list and sets mode
          // "urlencoded".
          if (jsonObject1.has("data")) {
            request.body.mode = "urlencoded";
            JSONArray jsonArray = jsonObject1.getJSONArray("data");
            request.body.urlencoded = new ArrayList<>();
            for (int k = 0; k < jsonArray.length(); k++) {
              JSONObject jsonObject2 = jsonArray.getJSONObject(k);
              ApiModel.ApiRequest.BodyModel.FormDataModel data = new ApiModel.ApiRequest.BodyModel.FormDataModel();
              data.key = jsonObject2.optString("key");
              data.description = jsonObject2.optString("description");
              data.type = jsonObject2.optString("type");
              if ("file".equals(data.type)) {
                data.src = jsonObject2.optString("value");
              } else {
                data.value = jsonObject2.optString("value");
              }
              request.body.urlencoded.add(data);
            }
          }
        }
        model.name = jsonObject1.optString("name");
        model.request = request;
        items.add(model);
      }
      collection.item = items;
    }
    // Runs for every accepted input, even when neither "item" nor "requests" was present. An
    // object with only "info" is therefore saved as a collection with a null item list.
    new SaveCollectionTask(collection).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Reloads everything from the database instead of editing the list, because rows added by an
   * import or a duplicate get their ids only when inserted.
   */
  private void reloadCollections() {
    new LoadCollectionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }


  @Override
  public void onClickView(CollectionsModel collection, int position) {
    // Any tap on a collection row opens its action menu; the position is not passed on, as the
    // tasks find the row themselves when they need it.
    showCollectionMenu(collection);
  }

  /**
   * Every action first closes this menu, then starts its task or its next dialog.
   */
  private void showCollectionMenu(CollectionsModel collection) {
    Dialog dialog = new Dialog(context, R.style.AppDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_collection_menu);
    dialog.findViewById(R.id.menu_share).setOnClickListener(view -> {
      dialog.dismiss();
      // With share=false, ExportCollectionTask writes the file and sends it through a share
      // chooser.
      new ExportCollectionTask(collection, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    });
    dialog.findViewById(R.id.menu_export).setOnClickListener(view -> {
      dialog.dismiss();
      // With share=true, the written file is offered to a create-document picker and copied there
      // when result 22 arrives.
      new ExportCollectionTask(collection, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    });
    dialog.findViewById(R.id.menu_duplicate).setOnClickListener(view -> {
      dialog.dismiss();
      new DuplicateCollectionTask(collection).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    });
    dialog.findViewById(R.id.menu_rename).setOnClickListener(view -> {
      dialog.dismiss();
      // The prompt is prefilled with the current name.
      Utils.showPromptDialog(context, "Rename", "Rename",
          "Enter Collection Name.", collection.info.name, new DialogCallback() {
            // A prompt answers through onPrompt only.
            @Override
            public void onConfirm(DialogInterface dialog) {
            }

            @Override
            public void onPrompt(DialogInterface dialog, String message) {
              dialog.dismiss();
              if (TextUtils.isEmpty(message)) {
                Utils.showMessageDialog(context, "Collection name is required.");
              } else {
                // The name is changed in the in-memory model first, and RenameCollectionTask then
                // writes that value. The row index is looked up with indexOf, which returns -1
                // when the object is no longer in adapter.collections.
                collection.info.name = message;
                new RenameCollectionTask(collection, adapter.collections.indexOf(collection)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              }
            }
          });
    });
    dialog.findViewById(R.id.menu_delete).setOnClickListener(view -> {
      dialog.dismiss();
      Utils
          .showConfirmDialog(context, getResources().getString(R.string.strAreYourSureToDelete),
              "YES", "NO", new DialogCallback() {
                @Override
                public void onConfirm(DialogInterface dialog) {
                  dialog.dismiss();
                  // The index is looked up when YES is pressed, not when the menu opened, so it
                  // reflects the list as it is when the delete starts.
                  new DeleteCollectionTask(collection, adapter.collections.indexOf(collection))
                      .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
              });
    });

    dialog.show();
  }

  @Override
  public void onClickRenameApi(ApiModel api, CollectionsModel collection, int position,
      int itemIndex) {
    Utils
        .showPromptDialog(context, "Rename", "Rename", context.getResources()
                .getString(R.string.strEnterRequestName),
            api.name,
            new DialogCallback() {
              @Override
              public void onConfirm(DialogInterface dialog) {
              }

              @Override
              public void onPrompt(DialogInterface dialog, String requestName) {
                dialog.dismiss();
                // The name is set on api in place, and empty names are accepted here, unlike the
                // collection rename. RenameApiTask saves the model at itemIndex, so api is
                // expected to be collection.item.get(itemIndex).
                api.name = requestName;
                new RenameApiTask(collection, position, itemIndex)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              }
            });
  }

  @Override
  public void onClickDelete(ApiModel api, CollectionsModel collection, int position,
      int itemIndex) {
    Utils
        .showConfirmDialog(context, context.getResources().getString(R.string.strAreYourSureToDelete),
            getResources().getString(R.string.strYes), getResources().getString(R.string.strNo),
            new DialogCallback() {
              @Override
              public void onConfirm(DialogInterface dialog) {
                dialog.dismiss();
                // The request is removed only after YES; NO only closes the dialog.
                new DeleteApiTask(collection, position, itemIndex)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
              }
            });
  }

  @Override
  public void onClickDuplicate(ApiModel api, CollectionsModel collection, int position) {
    // Duplicates at once with no confirmation; position is handed to the task as the index of the
    // request to copy.
    new DuplicateApiTask(collection, position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }


  /**
   * Holds the file from the latest create-document export and is read when result 22 arrives. It
   * stays null until an export of that kind succeeds.
   */
  public File exportFile = null;

  /**
   * Reads every collection row and its request rows off the main thread into a list of its own,
   * then hands that list to the adapter on the main thread.
   */
  public class LoadCollectionsTask extends AsyncTask<Void, Void, Void> {
    /**
     * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs
     * afterwards, so nothing else touches it while it fills.
     */
    ArrayList<CollectionsModel> collections = new ArrayList<>();

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... strings) {
      try {
        List<Collection> all = MyApp.getDatabase().getDao().getAllCollections();
        if (all != null) {
          for (int i = 0; i < all.size(); i++) {
            CollectionsModel collectionsModel = new CollectionsModel();
            CollectionsModel.InfoCollection infoCollection = new CollectionsModel.InfoCollection();
            infoCollection._postman_id = all.get(i).postmanId;
            infoCollection.name = all.get(i).name;
            infoCollection.schema = all.get(i).schema;
            // The database id travels in info.id; rename, delete and DuplicateApiTask use it to
            // reach the right rows.
            infoCollection.id = all.get(i).id;
            collectionsModel.info = infoCollection;
            List<ApiRequest> apiRequests = MyApp.getDatabase().getDao()
                .getApiRequestsByCollection(all.get(i).id);
            ArrayList<ApiModel> apiModels = new ArrayList<>();
            for (int j = 0; j < apiRequests.size(); j++) {
              ApiModel data = new Gson()
                  .fromJson(apiRequests.get(j).data, ApiModel.class);
              // The row id replaces any id held in the stored JSON, because SaveCollectionTask
              // serializes each request before its row exists.
              data.id = apiRequests.get(j).id;
              apiModels.add(data);
              // Runs after every add, so the list finishes sorted by NameComparator.
              Collections.sort(apiModels, new NameComparator());
            }
            collectionsModel.item = apiModels;
            collections.add(collectionsModel);
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
        // Any failure stops loading the remaining collections, but the ones already built are
        // still shown.
        FirebaseCrashlytics.getInstance().recordException(e);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      binding.progressBar.setVisibility(View.GONE);
      // An empty result keeps the adapter's current list rather than clearing it.
      if (collections.size() > 0) {
        adapter.collections = collections;
        adapter.notifyDataSetChanged();
      }
      updateEmptyState();
    }
  }

  /**
   * Inserts the collection row first, then one ApiRequest row per item holding the whole ApiModel
   * as JSON, linked by the new collection id.
   */
  public class SaveCollectionTask extends AsyncTask<Void, Void, Boolean> {

    CollectionsModel collection;

    public SaveCollectionTask(CollectionsModel collection) {
      this.collection = collection;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        Collection data = new Collection();
        data.postmanId = collection.info._postman_id;
        data.name = collection.info.name;
        data.schema = collection.info.schema;
        // The returned row id is converted through a string to int; an id above Integer.MAX_VALUE
        // would throw NumberFormatException and be reported as a failed import.
        int id = Integer.parseInt("" + MyApp.getDatabase().getDao().insertCollection(data));
        if (collection.item != null) {
          for (int i = 0; i < collection.item.size(); i++) {
            String apiData = new Gson().toJson(collection.item.get(i));
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.collectionId = id;
            apiRequest.data = apiData;
            MyApp.getDatabase().getDao().insertApiRequest(apiRequest);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (aBoolean) {
        showToast("Imported Successfully");
        // Reloads instead of adding to the list, since the new rows' ids exist only in the
        // database.
        reloadCollections();
      } else {
        showToast("Error In Importing");
      }
    }
  }

  /**
   * Writes the Gson JSON of a collection to a file in MyApp's storage directory, then either
   * shares that file or lets the user save a copy elsewhere, depending on share.
   */
  public class ExportCollectionTask extends AsyncTask<Void, Void, Boolean> {
    final CollectionsModel collection;
    final boolean share;
    /**
     * This field shadows the fragment's exportFile and is copied to it only on the create-document
     * path.
     */
    File exportFile;

    public ExportCollectionTask(CollectionsModel collection, boolean share) {
      this.collection = collection;
      this.share = share;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

      try {
        String data = new Gson().toJson(collection);
        // The name is trimmed and '/' and the platform separator become '_'. For example " My/API
        // " becomes "My_API.apiclient.json". Exporting two collections with the same name writes
        // to the same file, and the later export replaces the earlier one.
        String fileName = collection.info.name.trim()
            .replace('/', '_')
            .replace(File.separatorChar, '_') + ".apiclient.json";
        exportFile = new File(MyApp.getStorageDir(), fileName);
        BufferedWriter writer = new BufferedWriter(new FileWriter(exportFile));
        writer.write(data);
        writer.close();
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (!share && aBoolean) {
        Uri uri;
        // On Android N and later (above M) the file is shared as a content URI from the
        // FileProvider with authority package name plus ".provider"; on M and earlier a file URI
        // is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
          uri = FileProvider
              .getUriForFile(context, context.getPackageName() + ".provider", exportFile);
        } else {
          uri = Uri.fromFile(exportFile);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/json");
        // A null title leaves the chooser with the system's default heading.
        Intent chooser = Intent.createChooser(intent, null);
        startActivity(chooser);

      } else if (share && aBoolean) {
        // The file is published to the fragment before the picker opens, so onActivityResult for
        // code 22 knows which file to copy.
        CollectionFragment.this.exportFile = this.exportFile;
        Intent chooseFile;
        chooseFile = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("application/json");
        chooseFile.putExtra(Intent.EXTRA_TITLE, exportFile.getName());
        // Checking resolveActivity first means a device with no document creator gets a message
        // instead of an ActivityNotFoundException.
        if (chooseFile.resolveActivity(context.getPackageManager()) != null) {
          startActivityForResult(chooseFile, 22);
        } else {
          Utils.showMessageDialog(context, getResources().getString(R.string.strNoAppFound));
        }
      } else {
        showToast("Error in exporting collection");
      }
    }
  }

  /**
   * Copies one request with a Gson round trip, adds "(Copy)" to its name, stores it as a new row
   * and places it just after the original in memory.
   */
  public class DuplicateApiTask extends AsyncTask<Void, Void, Boolean> {
    int position;
    CollectionsModel collection;
    ApiModel duplicate;

    public DuplicateApiTask(CollectionsModel collection, int position) {
      this.collection = collection;
      this.position = position;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        // position is used as the index into collection.item, and the round trip gives an
        // independent copy, so editing the duplicate leaves the original alone.
        String data = new Gson().toJson(collection.item.get(position));
        duplicate = new Gson().fromJson(data, ApiModel.class);
        // For example "Login" becomes "Login(Copy)".
        duplicate.name += "(Copy)";
        ApiRequest ap = new ApiRequest();
        ap.collectionId = this.collection.info.id;
        ap.data = new Gson().toJson(duplicate);
        Long apiId = MyApp.getDatabase().getDao().insertApiRequest(ap);
        // The new row id is stored on the copy, so a later rename or delete of the copy affects
        // its own row rather than the original's.
        duplicate.id = Integer.parseInt("" + apiId);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);

      if (aBoolean) {
        // For the last item, add and add(position + 1) give the same result; either way the copy
        // lands directly after the original.
        if (position == collection.item.size() - 1) {
          collection.item.add(duplicate);
        } else {
          collection.item.add(position + 1, duplicate);
        }
        adapter.notifyDataSetChanged();
        showToast("Duplicate Api Added");
      } else {
        showToast("Error In Duplicating Api");
      }
    }
  }

  public class DeleteApiTask extends AsyncTask<Void, Void, Boolean> {

    CollectionsModel collection;
    int itemIndex;

    public DeleteApiTask(CollectionsModel collectionsModel, int position, int itemIndex) {
      this.collection = collectionsModel;
      this.itemIndex = itemIndex;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        // The row is deleted before the in-memory item is removed on the main thread. If the
        // delete throws, the list is left unchanged.
        MyApp.getDatabase().getDao().deleteApiRequest(collection.item.get(itemIndex).id);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (aBoolean) {
        // remove(int) removes by index, so itemIndex must still point at the same item it had when
        // the task was created.
        collection.item.remove(itemIndex);
        adapter.notifyDataSetChanged();
        showToast("Deleted Api Successfully");
      } else {
        showToast("Error In Deleting Api");
      }
    }
  }

  public class RenameApiTask extends AsyncTask<Void, Void, Boolean> {

    CollectionsModel collection;
    int position, itemIndex;

    public RenameApiTask(CollectionsModel collectionsModel, int position, int itemIndex) {
      this.collection = collectionsModel;
      this.itemIndex = itemIndex;
      this.position = position;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        // The whole model is serialized again, so any other in-memory change to this item is saved
        // together with the new name.
        String apiData = new Gson().toJson(collection.item.get(itemIndex));
        MyApp.getDatabase().getDao().updateApiRequestData(apiData, collection.item.get(itemIndex).id);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (aBoolean) {
        // Only the request list inside the visible row at position is refreshed. If that row is
        // off screen, the holder is null and nothing is redrawn here, but a later rebind reads the
        // new name from the model.
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        View childAt = holder != null ? holder.itemView : null;
        if (childAt != null) {
          RecyclerView rvRequest = childAt.findViewById(R.id.rvRequest);
          if (rvRequest != null) {
            if (rvRequest.getAdapter() != null) {
              rvRequest.getAdapter().notifyDataSetChanged();
            }
          }
        }
        showToast("Rename Api Successfully");
      } else {
        showToast("Error In Rename Api");
      }
    }
  }

  public class RenameCollectionTask extends AsyncTask<Void, Void, Void> {

    final CollectionsModel collection;
    final int position;

    public RenameCollectionTask(CollectionsModel collection, int position) {
      this.collection = collection;
      this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      // Writes the name already set on the model by the rename prompt, keyed by the collection's
      // database id.
      MyApp.getDatabase().getDao().renameCollection(collection.info.name, collection.info.id);
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // Only the renamed row is rebound, which is enough because the name is already stored in its
      // model.
      adapter.notifyItemRangeChanged(position, 1);
    }
  }


  public class DeleteCollectionTask extends AsyncTask<Void, Void, Boolean> {

    final CollectionsModel collection;
    final int position;

    public DeleteCollectionTask(CollectionsModel collection, int position) {
      this.collection = collection;
      this.position = position;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        // The request rows are deleted before the collection row. If the second delete fails, the
        // requests are already gone and the failure toast is shown.
        MyApp.getDatabase().getDao().deleteApiRequestsByCollection(collection.info.id);
        MyApp.getDatabase().getDao().deleteCollection(collection.info.id);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (aBoolean) {
        adapter.deleteCollection(position);
        // Checked again after removal, because deleting the last collection should show the empty
        // text.
        updateEmptyState();
        showToast("Deleted Collection Successfully");
      } else {
        showToast("Error In Deleting Collection");
      }
    }
  }

  /**
   * Moves the collection row from position to the index page. Nothing offers a move yet
   * (CollectionMoveConfirmListener is not wired to any menu), and the new order lives only in the
   * list: collections load sorted by name.
   */
  public class MoveCollectionTask extends AsyncTask<Void, Void, Void> {
    final CollectionsModel collection;
    final int position;
    final int page;

    public MoveCollectionTask(CollectionsModel collection, int position, int page) {
      this.collection = collection;
      this.position = position;
      this.page = page;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // The target index counts positions after the removal. For example, moving index 0 to page 2
      // in [A, B, C] gives [B, A] then [B, C, A].
      adapter.collections.remove(position);
      adapter.collections.add(page, collection);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Copies a whole collection with a Gson round trip, stores it as a new collection row with one
   * row per request, then reloads the list from the database.
   */
  public class DuplicateCollectionTask extends AsyncTask<Void, Void, Boolean> {
    final CollectionsModel collection;

    public DuplicateCollectionTask(CollectionsModel collection) {
      this.collection = collection;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

      try {
        CollectionsModel newCollection = new Gson().fromJson(new Gson().toJson(collection),
            CollectionsModel.class);
        // Only the copy is renamed, so the original in the list keeps its name: "Orders" becomes
        // "Orders(Copy)".
        newCollection.info.name += "(Copy)";
        Collection data = new Collection();
        data.name = newCollection.info.name;
        data.schema = newCollection.info.schema;
        data.postmanId = newCollection.info._postman_id;
        int id = Integer
            .parseInt("" + MyApp.getDatabase().getDao().insertCollection(data));
        // A collection whose item list is null throws here, and the duplicate is reported as
        // failed.
        for (int i = 0; i < newCollection.item.size(); i++) {
          ApiRequest ap = new ApiRequest();
          ap.collectionId = id;
          ap.data = newCollection.item.get(i).toString();
          MyApp.getDatabase().getDao().insertApiRequest(ap);
        }
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (aBoolean) {
        showToast("Duplicate Collection Successfully");
        reloadCollections();
      } else {
        showToast("Error In Duplicating Collection");
      }
    }
  }

  /**
   * Shows the empty text whenever the adapter has no rows; it is called after loading and after
   * deleting a collection.
   */
  private void updateEmptyState() {
    if (adapter.getItemCount() > 0) {
      binding.emptyText.setVisibility(View.GONE);
    } else {
      binding.emptyText.setVisibility(View.VISIBLE);
    }
  }
}
