/*
 * Checks the response screen after sends to a mock server: text and error replies, resending, the
 * response-time format, and the actions in the more popup and the activity menu. send drives the
 * editor and stores the activity in main, which pick, started and saveAs all use, so send must run
 * first in each test. started waits for the next launched intent and then clears the queue. saveAs
 * uses started to answer the document picker with a cache file, then reads back what the app wrote
 * there.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import app.api.response.ApiEditFragment;
import app.api.response.ResponseBodyCallback;
import app.api.response.ResponseCallback;
import app.api.response.ResponseFragment;
import app.databinding.RequestFragmentBinding;

import com.ab.apiclient.ui.MainActivity;
import com.ab.apiclient.ui.WebViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import retrofit2.Response;

public class ResponseTest extends AppTest {

    private final MockWebServer server = new MockWebServer();
    private String base;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server.start();
        base = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void textAndErrorRepliesShowAsTextAndResendSendsAgain() throws Exception {
        // Two replies are queued: the first answers the send, the second the resend.
        server.enqueue(new MockResponse().setBody("plain reply"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"error\":\"missing\"}"));
        // Spinner position 2 sends PUT, and a body that is not JSON goes out as text/plain.
        ResponseFragment response = send(2, "just words");
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT /thing HTTP/1.1", sent.getRequestLine());
        assertEquals("text/plain; charset=utf-8", sent.getHeader("Content-Type"));
        assertEquals("200 OK", response.binding.tvStatus.getText().toString());
        // A reply that is not JSON hides the tabs and the tree view and shows the raw text.
        assertEquals(View.GONE, response.binding.tabLayout.getVisibility());
        assertEquals(View.GONE, response.binding.jsonView.getVisibility());
        assertEquals("plain reply", response.binding.tvResult.getText().toString());

        // Resend repeats the same request, so the server count becomes 2; the 404 body is JSON,
        // yet it is shown as unformatted text.
        shadowOf(main).clickMenuItem(R.id.menu_resend);
        waitFor(() -> response.binding.tvStatus.length() > 0);
        assertEquals(2, server.getRequestCount());
        assertEquals("404 Client Error", response.binding.tvStatus.getText().toString());
        assertEquals(View.GONE, response.binding.jsonView.getVisibility());
        assertEquals("{\"error\":\"missing\"}", response.binding.tvResult.getText().toString());

        // the time keeps three digits of milliseconds: 2 s and 5 ms is 2.005s, not 2.5s
        new ResponseBodyCallback(response, System.currentTimeMillis() - 2005).onResponse(null, Response.success(ResponseBody.create(null, "x")));
        assertTrue(response.binding.tvResponseTime.getText().toString().matches("2\\.0\\d\\ds"));
        new ResponseCallback(response, System.currentTimeMillis() - 2005).onResponse(null, Response.success((Void) null));
        assertTrue(response.binding.tvResponseTime.getText().toString().matches("2\\.0\\d\\ds"));
    }

    @Test
    public void morePopupCopiesSharesOpensAndSavesTheResponseAndTheLogIsSavedAndShared() throws Exception {
        // The reply carries HTML inside JSON, which gives the open-as-HTML action markup to load.
        String reply = "{\"page\":\"<b>hi</b>\"}";
        server.enqueue(new MockResponse().setBody(reply));
        ResponseFragment response = send(1, "{\"q\":1}");
        response.binding.iconMore.performClick();
        idle();

        pick(R.id.menu_copy_response);
        // Copy puts the raw reply on the clipboard as the first item of the primary clip.
        assertEquals(reply, main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        pick(R.id.menu_share);
        // Share starts a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(reply, share.getStringExtra(Intent.EXTRA_TEXT));
        pick(R.id.menu_open_html);
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Builds the web activity from the started intent; its WebView is loaded from data, and
        // that data must be the raw reply.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(reply, shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data);

        // Registers an activity with a filter for ACTION_CREATE_DOCUMENT on text/plain, so the
        // device has a handler for the save picker.
        ComponentName files = new ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_DOCUMENT, "text/plain");
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(files, filter);
        pick(R.id.menu_save);
        // Save must write the reply byte for byte.
        assertEquals(reply, saveAs("response.txt"));

        shadowOf(main).clickMenuItem(R.id.menu_save_api_log);
        // The API log writes the request line as " --> METHOD url"; the shared copy below also has
        // the " <-- status url" line.
        assertTrue(saveAs("log.txt").contains(" --> POST " + base + "/thing\n"));
        shadowOf(main).clickMenuItem(R.id.menu_share_api_log);
        // The chooser wraps a send intent whose EXTRA_STREAM is a content URI, read back through
        // the content resolver.
        Uri log = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        String text = Okio.buffer(Okio.source(main.getContentResolver().openInputStream(log))).readUtf8();
        assertTrue(text.contains(" <-- 200 OK " + base + "/thing"));
    }

    /** Opens the editor, sends the body with the method at the spinner position, and waits for the reply. */
    private ResponseFragment send(int method, String body) {
        main = startApp();
        // Clears intents queued during startup, so started only sees launches caused by the test's
        // own actions.
        shadowOf(main).clearNextStartedActivities();
        RequestFragmentBinding b = ((ApiEditFragment) screen(main)).binding;
        b.spHttpMethod.setSelection(method);
        b.etUrl.setText(base + "/thing");
        b.etJsonData.setText(body);
        b.btnSend.performClick();
        idle();
        ResponseFragment response = (ResponseFragment) screen(main);
        waitFor(() -> response.binding.tvStatus.length() > 0);
        return response;
    }

    /** Taps an item of the more popup. */
    private static void pick(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the item found by id, as a tap would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /** Waits for the app to start an activity (with or without a result) and returns its intent. */
    private Intent started() {
        // The launch can come after background work, so this polls until an intent is queued;
        // clearing afterwards keeps a stale intent from answering the next call.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities();
        return intent;
    }

    /** Waits for the document picker, answers it with a new file and returns what the app wrote there. */
    private String saveAs(String name) throws Exception {
        Intent picker = started();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        File target = new File(main.getCacheDir(), name);
        // The picker is answered with a file URI in the cache dir, and the app writes the document
        // through it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        idle();
        return new String(Files.readAllBytes(target.toPath()));
    }
}
