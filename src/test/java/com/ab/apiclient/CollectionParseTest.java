/*
 * Drives the Postman import of the Collections screen from start to end: each test starts the app,
 * opens Collections, feeds in a file or a link through the import menu, and then reads the result
 * from the newest toast, the database rows and the list. Import runs in the background and ends
 * with a toast, so the helpers wait for the toast count to rise. The stored request rows are
 * decoded back into ApiModel with Gson, so the assertions check exactly the JSON the app saved.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.api.response.CollectionFragment;
import app.storage.db.ApiRequest;
import app.storage.db.Collection;

import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.ui.MainActivity;
import com.google.gson.Gson;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CollectionParseTest extends AppTest {

    static MainActivity openCollections() {
        MainActivity main = startApp();
        click(main.binding.navigationView, "Collections");
        return main;
    }

    /** Picks a file holding the text through the import menu; returns the toast the import ends with. */
    static String importFile(MainActivity main, String text) throws Exception {
        // The toast count before the import is the baseline; waiting for it to grow tells when the
        // import has finished, whatever its result.
        int before = shadowOf(MyApp.instance).getShownToasts().size();
        shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostman);
        Intent pick = CollectionsTest.started(main, Intent.ACTION_OPEN_DOCUMENT);
        File file = new File(main.getCacheDir(), "import.json");
        Files.writeString(file.toPath(), text);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> shadowOf(MyApp.instance).getShownToasts().size() > before);
        // Only the last toast is returned, because earlier imports in the same test leave their
        // toasts in the shown list.
        String[] toasts = CollectionsTest.toasts().split("\n");
        return toasts[toasts.length - 1];
    }

    static Collection collection(String name) {
        // Returns null when no collection has that name; requests then throws on
        // collection(name).id, so it must only be called with an imported name.
        for (Collection c : MyApp.getDatabase().getDao().getAllCollections()) if (name.equals(c.name)) return c;
        return null;
    }

    static List<ApiModel> requests(String name) {
        List<ApiModel> out = new ArrayList<>();
        for (ApiRequest r : MyApp.getDatabase().getDao().getApiRequestsByCollection(collection(name).id)) {
            out.add(new Gson().fromJson(r.data, ApiModel.class));
        }
        return out;
    }

    static String auth(ApiModel m) {
        // Throws unless the request has a basic auth with rows; each row is appended as key=value
        // in stored order, e.g. "basic username=u password=p".
        StringBuilder out = new StringBuilder(m.request.auth.type);
        for (ApiModel.ApiRequest.HeaderData h : m.request.auth.basic) out.append(' ').append(h.key).append('=').append(h.value);
        return out.toString();
    }

    @Test
    public void postmanV2FoldersVariablesAndBasicAuth() throws Exception {
        MainActivity main = openCollections();
        assertEquals("Imported Successfully", importFile(main, "{\"info\":{\"_postman_id\":\"p1\",\"name\":\"Shop\","
                + "\"schema\":\"s2\"},\"variable\":[{\"key\":\"host\",\"value\":\"localhost\"},{\"key\":\"ver\",\"value\":\"v2\"}],"
                + "\"item\":[{\"name\":\"Root\",\"request\":{\"method\":\"GET\",\"url\":{\"raw\":\"http://{{host}}:9/{{ver}}/root\","
                + "\"host\":[\"{{host}}\"]},\"auth\":{\"type\":\"bearer\",\"bearer\":[{\"key\":\"token\",\"value\":\"t\"}]}}},"
                + "{\"name\":\"Orders\",\"item\":["
                + "{\"name\":\"New\",\"request\":{\"method\":\"POST\",\"header\":[{\"key\":\"A\",\"value\":\"1\"}],"
                + "\"body\":{\"mode\":\"raw\",\"raw\":\"{}\"},\"url\":\"http://{{host}}/{{ver}}/new\","
                + "\"auth\":{\"type\":\"basic\",\"basic\":{\"username\":\"u\",\"password\":\"p\"}}}},"
                + "{\"name\":\"Old\",\"request\":{\"method\":\"GET\",\"url\":\"http://127.0.0.1/old\","
                + "\"auth\":{\"type\":\"basic\",\"basic\":[{\"key\":\"username\",\"value\":\"v\"}]}}},"
                + "{\"name\":\"Deep\",\"item\":[{\"name\":\"Deeper\",\"request\":{\"method\":\"GET\",\"url\":\"http://127.0.0.1/x\"}}]}]},"
                + "{\"name\":\"BadBody\",\"request\":{\"method\":\"POST\",\"url\":\"http://127.0.0.1/bad\","
                + "\"body\":{\"mode\":\"raw\",\"raw\":{\"obj\":1}}}}]}"));
        Collection shop = collection("Shop");
        assertEquals("p1 s2", shop.postmanId + " " + shop.schema);
        List<ApiModel> items = requests("Shop");
        // The file holds five requests but three are expected: Deeper sits two folders down and
        // BadBody has an object where the raw text belongs, and the test expects neither to be
        // stored.
        assertEquals(3, items.size());
        ApiModel root = items.get(0), created = items.get(1), old = items.get(2);
        // {{host}} and {{ver}} are expected to be replaced by localhost and v2 in both the raw URL
        // and the host list; a top-level item has a null folder.
        assertEquals("Root null http://localhost:9/v2/root [localhost]",
                root.name + " " + root.folder + " " + root.request.url.raw + " " + root.request.url.host);
        // Root's bearer auth is expected to be dropped.
        assertNull(root.request.auth);
        assertEquals("New Orders POST http://localhost/v2/new", created.name + " " + created.folder + " "
                + created.request.method + " " + created.request.url.raw);
        assertEquals("A=1 raw {}", created.request.header.get(0).key + "=" + created.request.header.get(0).value
                + " " + created.request.body.mode + " " + created.request.body.rowData);
        // A v2 basic block given as an object of username and password is expected to come back as
        // the key/value rows the model uses.
        assertEquals("basic username=u password=p", auth(created));
        // Old's basic auth is already a row list with only a username row; it is kept as is, and
        // Old takes the Orders folder name.
        assertEquals("Old Orders basic username=v", old.name + " " + old.folder + " " + auth(old));
        // The list row shows the collection name with its request count, so Shop [3] appears once
        // the list has reloaded.
        waitFor(() -> find(screen(main).getView(), "Shop [3]") != null);
    }

    @Test
    public void idAndNameShapeAndV1RequestsByDataMode() throws Exception {
        MainActivity main = openCollections();
        assertEquals("Imported Successfully", importFile(main, "{\"id\":\"c9\",\"name\":\"Flat\",\"item\":[{\"name\":\"One\","
                + "\"request\":{\"method\":\"GET\",\"url\":\"http://127.0.0.1/one\"}}]}"));
        Collection flat = collection("Flat");
        // The top-level id becomes the Postman id, and the schema, absent from the file, is
        // expected to default to the v2.1 collection schema.
        assertEquals("c9 https://schema.getpostman.com/json/collection/v2.1.0/collection.json", flat.postmanId + " " + flat.schema);
        assertEquals("http://127.0.0.1/one", requests("Flat").get(0).request.url.raw);

        // A v1 file lists its requests under requests, with the body kind in dataMode.
        assertEquals("Imported Successfully", importFile(main, "{\"id\":\"v1\",\"name\":\"Old\",\"requests\":["
                + "{\"name\":\"Raw\",\"method\":\"POST\",\"url\":\"http://127.0.0.1/raw\",\"dataMode\":\"RAW\","
                + "\"rawModeData\":\"{\\\"a\\\":1}\",\"headerData\":[{\"key\":\"H\",\"value\":\"h\"}]},"
                + "{\"name\":\"Form\",\"method\":\"POST\",\"url\":\"http://127.0.0.1/form\",\"dataMode\":\"params\",\"data\":["
                + "{\"key\":\"k\",\"value\":\"v\",\"type\":\"text\"},{\"key\":\"f\",\"value\":\"/sdcard/x.png\",\"type\":\"file\"}]},"
                + "{\"name\":\"Enc\",\"method\":\"POST\",\"url\":\"http://127.0.0.1/enc\",\"dataMode\":\"urlencoded\","
                + "\"data\":[{\"key\":\"q\",\"value\":\"1\",\"type\":\"text\"}]},"
                + "{\"name\":\"Auth\",\"method\":\"GET\",\"url\":\"http://127.0.0.1/a\",\"auth\":{\"type\":\"basic\","
                + "\"basic\":{\"username\":\"u\"}}}]}"));
        List<ApiModel> items = requests("Old");
        ApiModel.ApiRequest.BodyModel raw = items.get(0).request.body, form = items.get(1).request.body,
                enc = items.get(2).request.body;
        // dataMode RAW, in upper case, is expected as mode raw, with rawModeData as the raw text
        // and headerData as the header rows.
        assertEquals("raw {\"a\":1} H=h", raw.mode + " " + raw.rowData + " " + items.get(0).request.header.get(0).key
                + "=" + items.get(0).request.header.get(0).value);
        // params become formdata: a text row keeps its value with a null src, while a file row's
        // value moves to src and its value is null.
        assertEquals("formdata k v null f null /sdcard/x.png", form.mode + " " + form.formdata.get(0).key + " "
                + form.formdata.get(0).value + " " + form.formdata.get(0).src + " " + form.formdata.get(1).key + " "
                + form.formdata.get(1).value + " " + form.formdata.get(1).src);
        assertEquals("urlencoded q 1", enc.mode + " " + enc.urlencoded.get(0).key + " " + enc.urlencoded.get(0).value);
        assertEquals("Auth http://127.0.0.1/a", items.get(3).name + " " + items.get(3).request.url.raw);
        // Unlike the v2 case above, the v1 basic object is expected to be dropped.
        assertNull(items.get(3).request.auth);
        waitFor(() -> find(screen(main).getView(), "Old [4]") != null);
    }

    @Test
    public void filesThatAreNotCollectionsAreRefused() throws Exception {
        MainActivity main = openCollections();
        // Text that is not JSON gets the file message, while JSON without a collection shape, such
        // as name with values, gets the json message.
        assertEquals("Provide valid collection file", importFile(main, "<html>not json</html>"));
        assertEquals("Provide valid collection json", importFile(main, "{\"name\":\"x\",\"values\":[]}"));
        assertEquals(0, MyApp.getDatabase().getDao().getAllCollections().size());
        assertEquals(View.VISIBLE, ((CollectionFragment) screen(main)).binding.emptyText.getVisibility());
    }

    @Test
    public void linkErrorsAreShownAndNothingIsImported() throws Exception {
        MainActivity main = openCollections();
        shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostmanLink);
        Dialog link = dialog();
        // Pressing OK with an empty link shows an alert and leaves the link dialog open.
        link.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals("Post collection link.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(link.isShowing());
        link.dismiss();
        // The mock server answers the three link imports in order with HTML, a JSON error and a
        // 404; port 0 binds any free port on 127.0.0.1.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("<html>not json</html>"));
            server.enqueue(new MockResponse().setBody("{\"error\":\"Collection not found\"}"));
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // The JSON error's text is shown as it is, while the HTML page and the 404 both give
            // the generic link message.
            for (String message : new String[]{"Can't Import From this link", "Collection not found",
                    "Can't Import From this link"}) {
                int before = shadowOf(MyApp.instance).getShownToasts().size();
                shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostmanLink);
                ((EditText) dialog().findViewById(R.id.etLink)).setText("http://127.0.0.1:" + server.getPort() + "/c.json");
                dialog().findViewById(R.id.btnOk).performClick();
                waitFor(() -> shadowOf(MyApp.instance).getShownToasts().size() > before);
                // The joined toast text must end with this message and a line break, so the
                // message is the newest toast.
                assertTrue(CollectionsTest.toasts().endsWith(message + "\n"));
            }
        }
        // None of the failed links leaves a collection behind.
        assertEquals(0, MyApp.getDatabase().getDao().getAllCollections().size());
    }
}
