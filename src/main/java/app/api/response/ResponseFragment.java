/*
 * Shows the result of sending one saved API request. When the view is created, it reads the
 * request from the fragment arguments, builds a Retrofit call for its HTTP method and body mode,
 * and enqueues it with a callback that is given this fragment. The state fields are public so that
 * code handed the fragment, such as those callbacks, the tab and popup listeners and the static
 * helpers here, can read and change them. Menu items resend the request, or copy the cached log
 * file to storage and then either save it through the system document picker or share it; saving
 * ends in onActivityResult. On destroy the log is emptied and any call still in flight is
 * cancelled.
 */
package app.api.response;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import app.ui.BaseFragment;
import app.ui.ToolbarActivity;
import app.databinding.ResponseFragmentBinding;
import app.network.ApiService;
import app.prefs.AppLogger;
import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import d.z.Utils;

/**
 * Expects the host activity to be a ToolbarActivity, because onResume and onDestroy cast the
 * context to it to set the title.
 */
public class ResponseFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ResponseFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView, so it is non-null from onViewCreated onward, which is where every
     * use starts.
     */
    public ResponseFragmentBinding binding;
    /**
     * Null until a response sets it; header taps do nothing while it is null.
     */
    public Headers responseHeaders;
    /**
     * Empty or null until a response sets it; the more-actions popup opens only when it has text.
     */
    public String responseText;
    /**
     * Taken from the "request" parcelable argument, so the fragment must be created with that
     * argument set.
     */
    public ApiModel apiModel;
    public ApiService apiService;
    /**
     * Holds the call for every method except HEAD, which returns no body and uses headCall.
     * onDestroy cancels both.
     */
    public retrofit2.Call<ResponseBody> bodyCall = null;
    public retrofit2.Call<Void> headCall = null;
    /**
     * Set by launchCreateDocument just before the document picker opens, so it holds whichever
     * file, log or response, is waiting to be copied.
     */
    public File logFile = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_response, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        apiModel = getArguments().getParcelable("request");
        // Built before resendRequest runs, because every branch there calls methods on this
        // service.
        apiService = Utils.getRetrofit(false).create(ApiService.class);

        binding.iconMore.setOnClickListener(this);
        binding.llStatus.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(null);
        binding.frHeaders.setOnClickListener(this);
        binding.tabLayout.setTabRippleColor(null);
        TabLayout tabLayout = binding.tabLayout;
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        // Register the tab listener only once
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            tabLayout.selectedListeners.add(tabSelectedListener);
        }
        resendRequest();
        loadAd(binding.adView);
    }

    /**
     * Sends the request again from the current apiModel, and is also used for the first send. A
     * URL that fails parsing ends here with the error text shown in place of the JSON view, and no
     * call is built.
     */
    public final void resendRequest() {
        try {
            new URI(apiModel.request.url.raw.replaceAll(" ", ""));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            binding.tvResult.setText(e.toString());
            binding.jsonView.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.VISIBLE);
            return;
        }

        ApiModel.ApiRequest apiRequest = apiModel.request;
        binding.tvStatus.setText("");
        // Clearing the old status and body here means a resend never shows the previous result
        // while the new call runs.
        binding.tvResult.setText("");

        // One header map is built here and shared by whichever branch below creates the call.
        Map<String, String> headerParams = apiRequest.getHeaders();

        // The call is chosen by method and then by body mode. "raw" sends a request body,
        // "formdata" sends a multipart map, and any other mode, null included, sends url-encoded
        // form fields. For a method outside these seven, no call is assigned here.
        if ("GET".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.getRequest(apiRequest.url.raw, headerParams);
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.getMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.getFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("POST".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.postBody(apiRequest.url.raw, headerParams, apiRequest.body.getRequestBody());
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.postMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.postFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("PUT".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.putBody(apiRequest.url.raw, headerParams, apiRequest.body.getRequestBody());
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.putMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.putFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("DELETE".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.deleteBody(apiRequest.url.raw, headerParams, apiRequest.body.getRequestBody());
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.deleteMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.deleteFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("PATCH".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.patchBody(apiRequest.url.raw, headerParams, apiRequest.body.getRequestBody());
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.patchMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.patchFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("OPTIONS".equals(apiRequest.method)) {
            if ("raw".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.optionsBody(apiRequest.url.raw, headerParams, apiRequest.body.getRequestBody());
            } else if ("formdata".equals(apiModel.request.body.mode)) {
                bodyCall = apiService.optionsMultipart(apiRequest.url.raw, headerParams, apiModel.request.body.getFormMap());
            } else {
                bodyCall = apiService.optionsFormFields(apiRequest.url.raw, headerParams, apiModel.request.body.getFormUrlEncoded());
            }
        } else if ("HEAD".equals(apiRequest.method)) {
            // HEAD takes no body mode, because the service returns a Call<Void> with only headers.
            headCall = apiService.headRequest(apiRequest.url.raw, headerParams);
        }


        // HEAD is routed to ResponseCallback, and all other methods to ResponseBodyCallback. Both
        // are given this fragment and the send time.
        if ("HEAD".equals(apiRequest.method)) {
            // Returning without showing the progress dialog avoids leaving a spinner that no
            // callback would ever hide.
            if (headCall == null) {
                return;
            }
            showProgressDialog(getResources().getString(R.string.strProcessRequest));
            // Taken just before enqueueing so that the callback can measure the time from this
            // moment.
            long t = System.currentTimeMillis();
            // enqueue can throw, for example when a Retrofit call has already been executed. No
            // callback runs then, so the dialog must be hidden here.
            try {
                headCall.enqueue(new ResponseCallback(this, t));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
                binding.tvResult.setText(e.toString());
                binding.jsonView.setVisibility(View.GONE);
                binding.tvResult.setVisibility(View.VISIBLE);
            }
        } else {
            if (bodyCall == null) {
                return;
            }
            showProgressDialog(getResources().getString(R.string.strProcessRequest));
            long t = System.currentTimeMillis();
            try {
                bodyCall.enqueue(new ResponseBodyCallback(this, t));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
                binding.tvResult.setText(e.toString());
                binding.jsonView.setVisibility(View.GONE);
                binding.tvResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empties the shared request log, puts back the title for the request editor, and cancels any
     * call still in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empty the request log
        if (AppLogger.instance == null) {
            AppLogger.instance = new AppLogger();
        }
        AppLogger logger = AppLogger.instance;
        PrintWriter writer = null;
        // This is the same cache-directory file that the save-log and share-log menu items copy.
        File file = new File(logger.context.getCacheDir(), "log.txt");
        if (file.exists()) {
            try {
                // Opening a PrintWriter on an existing file truncates it to zero length. Printing
                // nothing and closing it leaves the file empty.
                writer = new PrintWriter(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (writer != null) {
                writer.print("");
                writer.close();
            }
        }
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strCreateRequest));

        // Cancelling here stops network work that was started for a fragment that is now gone.
        if (bodyCall != null) {
            bodyCall.cancel();
        }

        if (headCall != null) {
            headCall.cancel();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Request-editing actions are hidden while a response is shown, and the resend and log
        // actions are made visible.
        menu.findItem(R.id.menu_history).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);
        menu.findItem(R.id.menu_clear_request).setVisible(false);
        menu.findItem(R.id.menu_resend).setVisible(true);
        menu.findItem(R.id.menu_save_api_log).setVisible(true);
        menu.findItem(R.id.menu_share_api_log).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both log items copy the same cache file. The flag given to ShareLogTask picks saving
        // through the document picker (true) or the share sheet (false).
        if (item.getItemId() == R.id.menu_save_api_log) {
            File file = new File(MyApp.instance.getCacheDir(), "log.txt");
            new ShareLogTask(file, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        } else if (item.getItemId() == R.id.menu_share_api_log) {
            File file = new File(MyApp.instance.getCacheDir(), "log.txt");
            new ShareLogTask(file, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        } else if (item.getItemId() == R.id.menu_resend) {
            resendRequest();
            return true;
        }
        // Returning false lets the host or other fragments handle items this fragment does not
        // claim.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strResponse));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frHeaders) {
            if (responseHeaders == null) {
                return;
            }
            // Each header becomes one line, "name : value", for example "Content-Type :
            // application/json". Repeated header names give separate lines.
            String[] headers = new String[responseHeaders.size()];
            for (int i = 0; i < responseHeaders.size(); i++) {
                headers[i] = responseHeaders.name(i) + " : " + responseHeaders.value(i);
            }

            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            alertDialog.P.mTitle = "Response Headers";
            alertDialog.P.mItems = headers;
            alertDialog.P.mOnClickListener = null;
            DialogInterface.OnClickListener okButtonClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            alertDialog.P.mPositiveButtonText = "OK";
            alertDialog.P.mPositiveButtonListener = okButtonClick;
            alertDialog.show();
        } else if (v.getId() == R.id.iconMore) {
            // The popup actions work on the response text, so the popup is not offered until there
            // is some.
            if (TextUtils.isEmpty(responseText)) {
                return;
            }
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(context, v);
            popup.getMenuInflater().inflate(R.menu.response_more_popup, popup.getMenu());
            popup.setOnMenuItemClickListener(new MorePopupListener(this));
            popup.show();
        } else if (v.getId() == R.id.llStatus) {
            // Lists the status-code descriptions from a string array resource. The items have no
            // click handler, so only OK closes the dialog.
            String[] httpStatusCodes = context.getResources().getStringArray(R.array.httpCodes);

            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            alertDialog.P.mTitle = "Status Codes";
            alertDialog.setItems(httpStatusCodes, null);
            DialogInterface.OnClickListener okButtonClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            alertDialog.P.mPositiveButtonText = "OK";
            alertDialog.P.mPositiveButtonListener = okButtonClick;
            alertDialog.show();
        }

    }

    /**
     * Copies the cached log file into app storage on a worker thread, then, on the main thread,
     * opens either the document picker or a share chooser for the copy.
     */
    public class ShareLogTask extends AsyncTask<Void, Void, Boolean> {
        public File sourceFile;
        public File savedFile;
        public boolean save = false;

        public ShareLogTask(File file, boolean save) {
            this.sourceFile = file;
            this.save = save;
        }

        /**
         * Copies in 1024-byte chunks until read reports the end. A 2500-byte file is written as
         * 1024, 1024 and 452 bytes. try-with-resources closes both streams even when a read or
         * write fails.
         */
        public void copyFile(File inFile, File outFile) throws IOException {
            try (InputStream in = new FileInputStream(inFile); OutputStream out = new FileOutputStream(outFile)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                // write the output file
                out.flush();
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                String fileName;
                // A request named "Login" gives "Login_log.txt". An unnamed request gets a
                // 14-digit timestamp name. A file already there with that name is overwritten.
                if (!TextUtils.isEmpty(apiModel.name)) {
                    fileName = apiModel.name + "_log.txt";
                } else {
                    fileName = Utils.getCurrentDate("yyyyMMddHHmmss") + "_log.txt";
                }

                savedFile = new File(MyApp.getStorageDir(), fileName);
                copyFile(sourceFile, savedFile);

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                if (savedFile == null) {
                    showToast("Error in Log File");
                    return;
                }
                if (save) {
                    launchCreateDocument(ResponseFragment.this, savedFile);
                } else {
                    Uri fileUri;
                    if (Build.VERSION.SDK_INT > 23) {
                        fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", savedFile);
                    } else {
                        fileUri = Uri.fromFile(savedFile);
                    }

                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                    intentShareFile.setType("text/plain");
                    // The file is attached as a stream rather than as text, so the receiving app
                    // reads it through the URI.
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(intentShareFile, "share log with"));
                }

            } else {
                showToast("Error in Log File");
            }
        }
    }

    /**
     * Writes a response string to a named file in app storage on a worker thread, then saves it
     * through the document picker or shares it, as ShareLogTask does for the log. A failed write
     * returns false, and then neither flow starts.
     */
    public class SaveResponseTask extends AsyncTask<Void, Void, Boolean> {

        public String body;
        public File savedFile;
        public boolean save = false;

        public SaveResponseTask(String body, boolean save) {
            this.body = body;
            this.save = save;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                String fileName;
                if (!TextUtils.isEmpty(apiModel.name)) {
                    fileName = apiModel.name + "_response.txt";
                } else {
                    // An unnamed request gets "Api__response_" followed by a 14-digit timestamp
                    // and ".txt". A named one gets its name plus "_response.txt".
                    fileName = "Api__response_" + Utils.getCurrentDate("yyyyMMddHHmmss") + ".txt";
                }

                savedFile = new File(MyApp.getStorageDir(), fileName);
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(savedFile));
                bufferedWriter.write(body);
                bufferedWriter.close();

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                if (save) {
                    launchCreateDocument(ResponseFragment.this, savedFile);
                } else {
                    Uri fileUri;
                    if (Build.VERSION.SDK_INT > 23) {
                        fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", savedFile);
                    } else {
                        fileUri = Uri.fromFile(savedFile);
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    startActivity(shareIntent);
                }
            }
        }
    }

    /**
     * Request code 22 is the one launchCreateDocument uses. The file saved in logFile is copied to
     * the location the user picked, and a cancel or missing data leaves it uncopied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    Utils.copyFileToUri(logFile, uri);
                }
            }
        }
    }

    /**
     * The stored counter counts down on each call. From 4 the next four calls store 3, 2, 1 and 0,
     * and the fifth loads an ad and resets the counter to 4, so ads load every fifth call. Users
     * marked as purchased never reach the counter.
     */
    public static void showInterstitialAd(ResponseFragment fragment) {
        if (fragment.prefs.getBoolean("IN_APP_PURCHASED")) {
            return;
        }

        int adCount = fragment.prefs.getInt("InterstitialAdCount", 4);
        if (adCount == 0) {
            fragment.prefs.putInt("InterstitialAdCount", 4);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The load result goes to AdLoadCallback with the fragment. This method only starts
            // loading and does not show the ad.
            InterstitialAd.load(fragment.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(adRequestBuilder), new AdLoadCallback(fragment));
        } else {
            adCount = fragment.prefs.getInt("InterstitialAdCount", 3) - 1;
            fragment.prefs.putInt("InterstitialAdCount", adCount);
        }
    }

    /**
     * True when the text parses as a JSON object or a JSON array, the two forms showJsonResponse
     * can show.
     */
    public boolean isJSONResponse(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }

    /**
     * Shows responseText both as a tree and as indented text. It tries a JSON object first and
     * then an array; text that is neither leaves both views unchanged.
     */
    public static void showJsonResponse(ResponseFragment fragment) {

        // The text view is hidden but still receives the indented text, so it is ready when
        // another tab shows it.
        fragment.binding.tabLayout.setVisibility(View.VISIBLE);
        fragment.binding.jsonView.setVisibility(View.VISIBLE);
        fragment.binding.tvResult.setVisibility(View.GONE);
        try {
            fragment.binding.jsonView.setJson(new JSONObject(fragment.responseText));
            fragment.binding.tvResult.setText((new JSONObject(fragment.responseText)).toString(4).replaceAll("\\\\", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                fragment.binding.jsonView.setJson(new JSONArray(fragment.responseText));
                fragment.binding.tvResult.setText((new JSONArray(fragment.responseText)).toString(4).replaceAll("\\\\", ""));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        fragment.binding.jsonView.setChildrenVisibility(fragment.binding.jsonView, 8);

    }

    /**
     * logFile is stored before the picker opens, because onActivityResult copies from that field
     * once a location is chosen. The picker is launched only if some app can handle it; otherwise
     * a message is shown.
     */
    public static void launchCreateDocument(ResponseFragment fragment, File file) {
        try {
            fragment.logFile = file;
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            // EXTRA_TITLE suggests the file's own name as the default name for the new document.
            intent.putExtra(Intent.EXTRA_TITLE, file.getName());
            if (intent.resolveActivity(fragment.context.getPackageManager()) != null) {
                fragment.startActivityForResult(intent, 22);
            } else {
                Utils.showMessageDialog(fragment.context, fragment.getResources().getString(R.string.strNoAppFound));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
