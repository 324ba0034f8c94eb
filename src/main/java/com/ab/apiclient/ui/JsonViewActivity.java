/*
 * A JSON viewer that takes text from a VIEW intent, a picked document, a downloaded link or the
 * inline editor. Each path ends in showJson, which tries to parse the text as an object and then
 * as an array. On success it fills the tree view and reveals the share, clear and save menu items.
 * jsonText holds the last text given to showJson and feeds sharing and saving. Saving is a
 * two-step flow: SaveJsonTask writes a local file and stores it in exportFile, then the document
 * the user creates in request 22 receives a copy in onActivityResult.
 */
package com.ab.apiclient.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import d.z.Utils;

import app.ui.ToolbarActivity;
import app.databinding.JsonViewBinding;
import app.network.ApiService;
import app.api.response.ClearResponseListener;
import app.api.response.JsonViewDialogDismissListener;
import app.api.response.JsonLoadCallback;
import app.api.response.LinkDialogListener;
import app.api.response.ResizeLayoutListener;
import app.api.response.TouchInterceptListener;

import retrofit2.Call;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewActivity extends ToolbarActivity implements View.OnClickListener {

	public static final String TAG = JsonViewActivity.class.getSimpleName();
	public JsonViewBinding binding;
	/**
	 * Read from the launch extras. It decides whether back returns normally or relaunches
	 * MainActivity.
	 */
	public boolean isFromMainActivity;
	/**
	 * Set by SaveJsonTask after a successful write and read back when request 22 returns. It stays
	 * null until the first save.
	 */
	public File exportFile = null;
	/**
	 * Assigned before parsing in showJson, so it also keeps text that failed to parse as both an
	 * object and an array.
	 */
	public String jsonText;
	/**
	 * Stays null until onCreateOptionsMenu runs. The showJson helpers skip the menu updates while
	 * it is null.
	 */
	public Menu optionsMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_json_view);
		binding.imageOpen.setOnClickListener(this);
		binding.textFormatJson.setOnClickListener(this);
		binding.buttonModify.setOnClickListener(this);
		binding.imageOpenClose.setOnClickListener(this);
		binding.editJson.setOnTouchListener(new TouchInterceptListener(this));
		setupToolbar();
		setBackButtonVisible(true);
		setToolbarTitle(getResources().getString(R.string.strJSONViewer));
		AdView mAdView = binding.adView;
		// Ads are loaded only when the stored purchase flag is false; otherwise the banner is
		// hidden.
		boolean IN_APP_PURCHASED = prefs.getBoolean("IN_APP_PURCHASED");
		if (IN_APP_PURCHASED) {
			mAdView.setVisibility(View.GONE);
		} else {
			AdRequest.Builder build = new AdRequest.Builder();
			AdRequest mAdRequest = new AdRequest(build);
			mAdView.loadAd(mAdRequest);
		}
		// Handles a VIEW intent from the launch. Later ones arrive through onNewIntent.
		handleIntent(getIntent(), "onCreate()");
		binding.scrollMain.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(this));
		if (getIntent().getExtras() != null)
			isFromMainActivity = getIntent().getExtras().getBoolean("isFromMainActivity");
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent, "onNewIntent()");
	}

	public final void handleIntent(Intent intent, String tag) {
		String action = intent.getAction();
		// Any action other than VIEW is ignored, including a plain launch with no action.
		if (action != null && action.compareTo("android.intent.action.VIEW") == 0) {
			final Uri data = intent.getData();
			String type = intent.getType();
			if (data != null) {
				// Waits 1000 ms and then reads and parses the URI on the UI thread. A read that
				// returns null ends in the "Not a valid JSON" toast from showJson.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								String text = readUriText(JsonViewActivity.this, data);
								showJsonFromActivity(JsonViewActivity.this, text, false);
							}
						});
					}
				}, 1 * 1000);
			} else {
				showToast(this, "File Not Found");
			}
		}
	}

	public static String readUriText(JsonViewActivity activity, Uri uri) {
		return activity.readTextFromUri(uri);
	}

	// Downloads JSON from the given link and shows a progress dialog meanwhile
	public static void downloadJson(JsonViewActivity activity, String url) {
		// Without a network this does nothing and shows no message. The response is handled by
		// JsonLoadCallback.
		activity.hideKeyboard();
		if (activity.isNetworkAvailable()) {
			Call<ResponseBody> call = Utils.getRetrofit(true).create(ApiService.class).getUrl(url);
			String message = activity.getResources().getString(R.string.strDownloadingJSON);
			// Any visible dialog is hidden first. A new dialog is built only if progressDialog is
			// null afterwards, and its message falls back to strLoading when the download text is
			// empty.
			if (activity.progressDialog != null) {
				activity.hideProgressDialog();
			}
			if (activity.progressDialog == null) {
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setMessage(TextUtils.isEmpty(message)
						? activity.getResources().getString(R.string.strLoading)
						: message);
			}
			if (!activity.progressDialog.isShowing()) {
				activity.progressDialog.show();
			}
			call.enqueue(new JsonLoadCallback(activity));
		}
	}

	public final String readTextFromUri(Uri uri) {
		try {
			ContentResolver contentResolver = getContentResolver();
			InputStream in = contentResolver.openInputStream(uri);
			int size = 0;
			size = in.available();
			// available() is used as a size estimate with a limit of 10,000,000 bytes: 9,500,000
			// is read, while 12,000,000 is refused with a toast and returns null.
			if (size <= 1000 * 10000) {
				// available() may be less than the whole content, so the stream is read to its end.
				byte[] buffer = Okio.buffer(Okio.source(in)).readByteArray();
				in.close();
				return new String(buffer, StandardCharsets.UTF_8);
			} else {
				in.close();
				showToast(this, getResources().getString(R.string.msgToLargeFile));
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast(this, "Invalid File");
		}
		return null;

	}


	/**
	 * Collapses the edit panel and hides the keyboard, leaving only the open button visible.
	 */
	public final void showPrimaryPanel() {
		hideKeyboard();
		binding.imageOpen.setVisibility(View.VISIBLE);
		binding.imageOpenClose.setVisibility(View.GONE);
		binding.layoutMainData.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgOpen:
			case R.id.imgOpenClose: {
				// The open and close images share one toggle based on whether the edit panel is
				// currently hidden.
				if (binding.layoutMainData.getVisibility() == View.GONE) {
					binding.imageOpen.setVisibility(View.GONE);
					binding.imageOpenClose.setVisibility(View.VISIBLE);
					binding.layoutMainData.setVisibility(View.VISIBLE);
				} else {
					showPrimaryPanel();
				}
				break;
			}
			case R.id.tvFormatJSON: {
				String jsonText = binding.editJson.getText().toString();
				if (!TextUtils.isEmpty(jsonText)) {
					try {
						// Re-indents the editor text with 4 spaces, trying an object first and
						// then an array. The tree view is not changed here.
						JSONObject jsonObject = new JSONObject(jsonText);
						binding.editJson.setText(jsonObject.toString(4));
					} catch (JSONException e) {
						e.printStackTrace();
						try {
							JSONArray jsonArray = new JSONArray(jsonText);
							binding.editJson.setText(jsonArray.toString(4));
						} catch (JSONException e1) {
							e1.printStackTrace();
							showToast(this, "Not a valid JSON");
						}
					}
				} else {
					showToast(this, "Not a valid JSON");
				}
				break;
			}

			case R.id.btnModify: {
				if (!TextUtils.isEmpty(binding.editJson.getText().toString())) {

					// Passes true so the tree is rebuilt and the panel collapses instead of the
					// editor being rewritten.
					showJson(binding.editJson.getText().toString(), true);
				} else {
					showToast(this, "Please add JSON contain");
				}
				break;
			}

		}
	}

	public static void showJsonFromActivity(JsonViewActivity activity, String text, boolean show_modify) {
		activity.showJson(text, show_modify);
	}

	/**
	 * isModify chooses the follow-up after a successful parse. When true, the edit panel is
	 * collapsed. When false, the editor is filled with the text re-indented by 4 spaces, so loaded
	 * files appear formatted. An object parse is tried first, and the array parse runs only if it
	 * throws.
	 */
	public final void showJson(String json, boolean isModify) {
		if (!TextUtils.isEmpty(json)) {
			try {
				jsonText = json;
				JSONObject jsonObject = new JSONObject(json);
				showJsonObject(jsonObject);
				if (isModify) {
					showPrimaryPanel();
				} else {
					binding.editJson.setText(new JSONObject(json).toString(4));
				}
			} catch (JSONException e2) {
				e2.printStackTrace();
				try {
					jsonText = json;
					JSONArray jsonArray = new JSONArray(json);
					showJsonArray(jsonArray);
					if (isModify) {
						showPrimaryPanel();
					} else {
						binding.editJson.setText(new JSONArray(json).toString(4));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(this, "Not a valid JSON");
				}
			}
		} else {
			showToast(this, "Not a valid JSON");
		}
	}

	public final void showJsonArray(JSONArray jsonArray) {
		binding.jsonView.setJson(jsonArray);
		// 8 is the value of View.GONE, applied to the tree view's children.
		binding.jsonView.setChildrenVisibility(binding.jsonView, 8);
		if (optionsMenu != null) {
			// These three items are revealed only after JSON has been shown. If the menu is not
			// yet created, they are skipped here.
			optionsMenu.findItem(R.id.menu_share).setVisible(true);
			optionsMenu.findItem(R.id.menu_clear).setVisible(true);
			optionsMenu.findItem(R.id.menu_save).setVisible(true);
		}
	}


	public final void showJsonObject(JSONObject jsonObject) {
		binding.jsonView.setJson(jsonObject);
		binding.jsonView.setChildrenVisibility(binding.jsonView, 8);
		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.menu_share).setVisible(true);
			optionsMenu.findItem(R.id.menu_clear).setVisible(true);
			optionsMenu.findItem(R.id.menu_save).setVisible(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.json_viewer_menu, menu);
		optionsMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_load_file) {
			try {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.setType("application/*");
				// ACTION_OPEN_DOCUMENT is tried first and GET_CONTENT is the fallback. Both use
				// request code 25, which onActivityResult reads and shows.
				startActivityForResult(intent, 25);
			} catch (ActivityNotFoundException e) {
				try {
					Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
					intent2.setType("application/*");
					startActivityForResult(intent2, 25);
				} catch (Exception e1) {
					e.printStackTrace();
					showToast(this, e1.getMessage());
				}
			}
			return true;
		} else if (id == R.id.menu_download) {
			final Dialog dialog = new Dialog(this, R.style.AppDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_import_link_json);
			final EditText etLink = (EditText) dialog.findViewById(R.id.etLink);
			// LinkDialogListener handles the entered link, and the cancel listener closes the
			// dialog.
			dialog.findViewById(R.id.btnOk).setOnClickListener(new LinkDialogListener(this, etLink, dialog));
			dialog.findViewById(R.id.btnCancel).setOnClickListener(new JsonViewDialogDismissListener(this, dialog));
			dialog.show();
			return true;

		} else if (id == R.id.menu_share) {
			if (!TextUtils.isEmpty(jsonText)) {

				// Integer division in KiB decides the route. 204,799 bytes gives 199 and is shared
				// as inline text, while 204,800 gives 200 and goes through a temporary file.
				if ((jsonText.getBytes().length / 1024) < 200) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Json Data");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, jsonText);
					startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
				} else {
					new ShareJsonTask(jsonText).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			}
			return true;
		} else if (id == R.id.menu_clear) {
			// ClearResponseListener runs only if the user confirms.
			Utils.showConfirmDialog(this, "Are you sure you want to clear JSON.?", new ClearResponseListener(this));
			return true;
		} else if (id == R.id.menu_save) {
			if (!TextUtils.isEmpty(jsonText)) {
				new SaveJsonTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Writes the JSON to temp_json.txt in the app directory off the UI thread, then offers it as a
	 * stream share. Each run overwrites the same file. If the write fails, nothing is shown.
	 */
	public class ShareJsonTask extends AsyncTask<Void, Void, Boolean> {

		public String json;
		public File tempFile;

		public ShareJsonTask(String json) {
			super();
			this.json = json;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			BufferedWriter writer = null;
			Boolean complete = true;
			try {
				tempFile = new File(MyApp.getAppDir(), "temp_json.txt");
				writer = new BufferedWriter(new FileWriter(tempFile));
				writer.write(json);
				writer.close();
			} catch (Exception e) {
				e.printStackTrace();
				complete = false;
			}
			return complete;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				Uri uri;
				int currentapiVersion = Build.VERSION.SDK_INT;
				// Above API 23 a FileProvider content URI is used. Its authority, the package name
				// plus ".provider", must match a provider declared for the app, or getUriForFile
				// throws.
				if (currentapiVersion > 23) {
					uri = FileProvider.getUriForFile(JsonViewActivity.this, getPackageName() + ".provider", tempFile);
				} else {
					uri = Uri.fromFile(tempFile);
				}


				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.setType("text/plain");
				Intent shareIntent = Intent.createChooser(intent, null);
				startActivity(shareIntent);
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Target document chosen for saving the JSON
		if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
			// Copies the file written by SaveJsonTask into the document the user created.
			Utils.copyFileToUri(exportFile, data.getData());
		}

		// File picked for loading
		if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
			// A null read result leads to the "Not a valid JSON" toast.
			String text = readTextFromUri(data.getData());
			showJson(text, false);
		}
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		// When not flagged as coming from MainActivity, back starts MainActivity and finishes this
		// activity instead of simply closing it.
		if (isFromMainActivity) {
			mOnBackPressedDispatcher.onBackPressed();
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}


	/**
	 * Writes jsonText to file.json in the app directory, then asks the user where to create the
	 * exported copy. Its own exportFile field shadows the activity's and is handed over only on
	 * success.
	 */
	public class SaveJsonTask extends AsyncTask<Void, Void, Boolean> {

		public File exportFile;

		public SaveJsonTask() {
			super();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			BufferedWriter writer = null;
			Boolean complete = true;
			try {
				exportFile = new File(MyApp.getAppDir(), "file.json");
				writer = new BufferedWriter(new FileWriter(exportFile));
				writer.write(jsonText);
				writer.close();
			} catch (Exception e) {
				e.printStackTrace();
				complete = false;
			}
			return complete;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				JsonViewActivity.this.exportFile = exportFile;
				Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("application/json");
				// The suggested document name is always "file.json".
				intent.putExtra(Intent.EXTRA_TITLE, exportFile.getName());
				// Without an app that handles CREATE_DOCUMENT, a message dialog is shown and the
				// local file is left unused.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivityForResult(intent, 22);
				} else {
					Utils.showMessageDialog(JsonViewActivity.this, getResources().getString(R.string.strNoAppFound));
				}
			} else {
				showToast(JsonViewActivity.this, "Error in exporting collection");
			}
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only forwards to the superclass; no request code is handled here.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
