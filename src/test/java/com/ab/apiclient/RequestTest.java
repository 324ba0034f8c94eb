/*
 * Sends requests from the editor to a local mock server and checks both what arrives on the wire
 * and what the response screen shows. startServer starts a fresh server for each test and stores
 * its URL, without the trailing slash, in base. stopServer shuts the server down and clears the
 * spinner property so it does not leak into other test classes. Requests are taken from the server
 * with a ten-second timeout because the send finishes asynchronously. frames advances the main
 * looper so that spinner selections reach their listeners before the editor is read.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.api.response.ApiEditFragment;
import app.api.response.ResponseFragment;
import app.databinding.RequestFragmentBinding;
import app.network.ApiService;
import app.prefs.PrefsManager;

import com.ab.apiclient.ui.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import d.z.Utils;

public class RequestTest extends AppTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and
     * queued replies never carry over.
     */
    private final MockWebServer server = new MockWebServer();
    private String base;

    @Before
    public void startServer() throws Exception {
        // Spinners tell their listener on layout, as on a device, not at once on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server.start();
        // The server URL ends in "/", which is stripped so that "{{host}}/items" does not produce
        // a double slash.
        base = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void rawJsonWithHeaderAuthAndVariableIsSentAndItsResponseShown() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"box\",\"tags\":[1,2]}").addHeader("X-Reply", "yes"));
        // Stores a global variable named host whose value is the server base; the editor replaces
        // {{host}} in URLs with it.
        PrefsManager.getInstance(MyApp.instance).putString("GLOBAL_VARIABLE_DATA", "[{\"key\":\"host\",\"value\":\"" + base + "\"}]");
        MainActivity main = startApp();
        RequestFragmentBinding b = ((ApiEditFragment) screen(main)).binding;
        // The body-type radio group is hidden while the default method is selected; position 0 is
        // GET, as the last test's request line shows.
        assertEquals(View.GONE, b.rbtGroup.getVisibility());
        // Position 1 is POST; the JSON body area appears only after frames lets the selection
        // listener run.
        b.spHttpMethod.setSelection(1);
        frames();
        assertEquals(View.VISIBLE, b.flJson.getVisibility());
        b.etUrl.setText("{{host}}/items?page=2");
        // tvUrl previews the resolved URL: "{{host}}/items?page=2" becomes base + "/items?page=2".
        assertEquals(base + "/items?page=2", b.tvUrl.getText().toString());
        // Adding a header puts an empty row at index 0 of the header list, which is then filled
        // in.
        b.llAddHeader.performClick();
        View row = b.rvHeaders.getChildAt(0);
        ((EditText) row.findViewById(R.id.etKey)).setText("X-Token");
        ((EditText) row.findViewById(R.id.etValue)).setText("abc");
        b.chkBasicAuth.performClick();
        assertEquals(View.VISIBLE, b.llBasicAuth.getVisibility());
        b.etUsername.setText("ann");
        b.etPassword.setText("secret");
        // The format link stays hidden while the body does not parse as JSON; only the complete
        // object shows it.
        b.etJsonData.setText("{\"id\":7,");
        assertEquals(View.GONE, b.tvFormatJson.getVisibility());
        b.etJsonData.setText("{\"id\":7,\"ok\":true}");
        assertEquals(View.VISIBLE, b.tvFormatJson.getVisibility());
        b.tvFormatJson.performClick();
        // Formatting re-indents the body with four spaces, and that exact text is what is sent.
        assertEquals("{\n    \"id\": 7,\n    \"ok\": true\n}", b.etJsonData.getText().toString());
        b.btnSend.performClick();
        idle();

        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /items?page=2 HTTP/1.1", sent.getRequestLine());
        assertEquals("abc", sent.getHeader("X-Token"));
        // The Authorization header uses the standard Basic scheme, built from the entered username
        // and password.
        assertEquals("Basic YW5uOnNlY3JldA==", sent.getHeader("Authorization"));
        assertEquals("application/json; charset=utf-8", sent.getHeader("Content-Type"));
        assertEquals("{\n    \"id\": 7,\n    \"ok\": true\n}", sent.getBody().readUtf8());

        ResponseFragment response = (ResponseFragment) screen(main);
        // The status is filled in later, so the test waits for a non-empty status before reading
        // any response view.
        waitFor(() -> response.binding.tvStatus.length() > 0);
        assertEquals("200 OK", response.binding.tvStatus.getText().toString());
        // The response time is shown in seconds with a fraction and an "s" suffix.
        assertTrue(response.binding.tvResponseTime.getText().toString().matches("\\d+\\.\\d+s"));
        assertEquals("name : \"box\"\ntags : [2]\n", texts(response.binding.jsonView));
        click(response.binding.tabLayout, "Text");
        assertEquals(View.GONE, response.binding.jsonView.getVisibility());
        // The Text tab hides the tree and shows the body with four-space indents, matching
        // JSONObject.toString(4).
        assertEquals(new JSONObject("{\"name\":\"box\",\"tags\":[1,2]}").toString(4), response.binding.tvResult.getText().toString());

        response.binding.frHeaders.performClick();
        idle();
        // Tapping the headers frame opens a list dialog with one "name : value" entry per reply
        // header.
        assertTrue(items((AlertDialog) dialog()).contains("X-Reply : yes\n"));
        response.binding.llStatus.performClick();
        idle();
        assertEquals("Status Codes", shadowOf(dialog()).getTitle().toString());
        // The status-codes dialog lists the codes in order, starting with 200 and then 201.
        assertTrue(items((AlertDialog) dialog()).startsWith("200 OK\n201 Created\n"));
        // The send is also recorded in history; the wait ends once the history query returns
        // exactly one row.
        waitFor(() -> MyApp.getDatabase().getDao().getHistory(0, 0, 30).size() == 1);
    }

    @Test
    public void formDataAndUrlEncodedRowsGoAsPartsAndFieldsAndGetSendsNoBody() throws Exception {
        // Three replies, one for each send: multipart, URL-encoded and GET.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("done"));
        // The file is placed in the app's storage dir so that FileProvider can give a content URI
        // for it under the app's authority.
        File note = new File(MyApp.getStorageDir(), "note.txt");
        Files.write(note.toPath(), "file text".getBytes());
        MainActivity main = startApp();
        RequestFragmentBinding b = ((ApiEditFragment) screen(main)).binding;
        b.spHttpMethod.setSelection(1);
        frames();
        b.etUrl.setText(base + "/upload");
        // rbForm selects multipart form data, which shows the form rows.
        b.rbForm.performClick();
        assertEquals(View.VISIBLE, b.llFormData.getVisibility());
        // After the first text row is added, the new entry row sits at index 1.
        addRow(b, "title", "Hello");
        View entry = b.rvFormData.getChildAt(1);
        ((EditText) entry.findViewById(R.id.etKey)).setText("doc");
        ((Spinner) entry.findViewById(R.id.spType)).setSelection(1);
        frames();
        TextView file = entry.findViewById(R.id.tvSelectFile);
        file.performClick();
        // The link asks for a document with ACTION_OPEN_DOCUMENT; the test answers with note.txt's
        // content URI, and the row then shows the file name.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri uri = FileProvider.getUriForFile(main, "com.ab.apiclient.provider", note);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals("note.txt", file.getText().toString());
        entry.findViewById(R.id.btnAdd).performClick();
        b.btnSend.performClick();
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        String body = sent.getBody().readUtf8();
        // Each text part carries its own Content-Length: "Hello" is 5 bytes.
        assertTrue(body, body.contains("name=\"title\"\r\nContent-Length: 5\r\n\r\nHello\r\n"));
        // The file part keeps the picked file name and gets a text/plain type.
        assertTrue(body, body.contains("name=\"doc\"; filename=\"note.txt\"\r\nContent-Type: text/plain\r\n\r\nfile text\r\n"));

        // Back returns to the same editor with its rows kept, so the binding b stays valid.
        main.onBackPressed();
        idle();
        // Removes the file row at index 1, which leaves the title row and the entry row.
        b.rvFormData.getChildAt(1).findViewById(R.id.btnRemove).performClick();
        b.rbFormUrlEncode.performClick();
        // URL-encoded rows hide the type spinner.
        assertEquals(View.GONE, b.rvFormData.getChildAt(1).findViewById(R.id.spType).getVisibility());
        addRow(b, "q", "a b&c");
        b.btnSend.performClick();
        sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("application/x-www-form-urlencoded", sent.getHeader("Content-Type"));
        // Values are percent-encoded, so "a b&c" becomes "a%20b%26c" and stays one value; the
        // remaining title row comes first.
        assertEquals("title=Hello&q=a%20b%26c", sent.getBody().readUtf8());

        main.onBackPressed();
        idle();
        // Back to GET: the form rows are still there, but no body is sent.
        b.spHttpMethod.setSelection(0);
        frames();
        b.btnSend.performClick();
        sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET /upload HTTP/1.1", sent.getRequestLine());
        assertEquals(0, sent.getBodySize());
        ResponseFragment response = (ResponseFragment) screen(main);
        waitFor(() -> response.binding.tvStatus.length() > 0);
        assertEquals("done", response.binding.tvResult.getText().toString());

        // the GET form-fields variant sends its fields in the query string
        server.enqueue(new MockResponse().setBody("done"));
        // Calls the service interface directly with an empty first map and one field; the field
        // goes into the query as q=a%20b.
        Utils.getRetrofit(false).create(ApiService.class).getFormFields(base + "/find", Map.of(), Map.of("q", "a b")).execute();
        assertEquals("GET /find?q=a%20b HTTP/1.1", server.takeRequest(10, TimeUnit.SECONDS).getRequestLine());
    }

    @Test
    public void anEmptyUrlOrAnUnknownVariableSendsNothing() {
        PrefsManager.getInstance(MyApp.instance).putString("GLOBAL_VARIABLE_DATA", "[{\"key\":\"host\",\"value\":\"" + base + "\"}]");
        MainActivity main = startApp();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        editor.binding.etUrl.setText("  ");
        // A URL of only spaces counts as empty: the editor stays on screen and a toast asks for
        // the URL.
        editor.binding.btnSend.performClick();
        idle();
        assertSame(editor, screen(main));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Enter the request URL", toast.getText().toString());

        // "hots" is not a defined variable (only host is), so the preview shows an error text
        // instead of a URL.
        editor.binding.etUrl.setText("{{hots}}/items");
        assertEquals("Invalid global variable", editor.binding.tvUrl.getText().toString());
        // Send still goes ahead, but building the request fails: the response screen shows a
        // URISyntaxException and the server records zero requests.
        editor.binding.btnSend.performClick();
        idle();
        ResponseFragment response = (ResponseFragment) screen(main);
        assertTrue(response.binding.tvResult.getText().toString().startsWith("java.net.URISyntaxException: Illegal character"));
        assertEquals(0, server.getRequestCount());
    }

    /** Types a key and value into the form's entry row (the last row) and adds it. */
    private static void addRow(RequestFragmentBinding b, String key, String value) {
        // The entry row is always the last child, after every row added so far.
        View entry = b.rvFormData.getChildAt(b.rvFormData.getChildCount() - 1);
        ((EditText) entry.findViewById(R.id.etKey)).setText(key);
        ((EditText) entry.findViewById(R.id.etValue)).setText(value);
        entry.findViewById(R.id.btnAdd).performClick();
    }

    private static void frames() {
        // Runs main-looper tasks due within 100 ms of simulated time, which lets spinner listeners
        // fire with the real selection behaviour switched on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String items(AlertDialog dialog) {
        // Each adapter item is followed by a newline, so the checks can use contains or startsWith
        // on whole lines.
        ListAdapter adapter = dialog.getListView().getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) out.append(adapter.getItem(i)).append('\n');
        return out.toString();
    }
}
