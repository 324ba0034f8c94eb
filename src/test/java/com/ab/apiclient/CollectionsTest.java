/*
 * Drives the collections screen of MainActivity under Robolectric and checks both what the list
 * shows and what the DAO stores. seed() writes one collection with two requests straight into the
 * database, and openCollections() opens the screen and waits for that collection's row. The tests
 * then act on rows through popup menus, dialogs and activity results. The helpers keep no state of
 * their own but read shared Robolectric queues: toasts() returns every toast shown so far,
 * started() consumes started activities up to the one it returns, and pick(), confirm() and
 * rename() act on the latest popup or dialog, so each must follow the click that opened it.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import app.api.response.ApiEditFragment;
import app.api.response.CollectionFragment;
import app.storage.db.ApiRequest;
import app.storage.db.AppDao;
import app.storage.db.Collection;

import com.ab.apiclient.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class CollectionsTest extends AppTest {

    /**
     * A Postman-style collection with one request whose url is a plain string. Tests replace the
     * word Linked to get distinct collection names, and a row then reads as the name plus its
     * request count, for example "Linked [1]".
     */
    static final String LINKED = "{\"info\":{\"name\":\"Linked\"},\"item\":[{\"name\":\"Ping\",\"request\":"
            + "{\"method\":\"GET\",\"url\":\"http://127.0.0.1/ping\"}}]}";

    /** A stored collection "Users" holding "List" (folder Admin) and "Add". */
    static int seed() {
        // The request JSON gives url as an object with raw, unlike the string form in LINKED, so
        // both forms are exercised. The first request's folder is shown after its name, as "List
        // (Admin)".
        AppDao dao = MyApp.getDatabase().getDao();
        Collection c = new Collection();
        c.name = "Users";
        // insertCollection returns a long row id, which is narrowed to int to match collectionId
        // and the DAO lookups in later tests.
        int id = (int) dao.insertCollection(c);
        for (String data : new String[]{
                "{\"name\":\"List\",\"folder\":\"Admin\",\"request\":{\"method\":\"GET\",\"url\":{\"raw\":\"http://127.0.0.1/users\"}}}",
                "{\"name\":\"Add\",\"request\":{\"method\":\"POST\",\"url\":{\"raw\":\"http://127.0.0.1/add\"}}}"}) {
            ApiRequest r = new ApiRequest();
            r.collectionId = id;
            r.data = data;
            dao.insertApiRequest(r);
        }
        return id;
    }

    /**
     * The list fills after the fragment is shown, so the method waits for the row text, such as
     * "Users [2]", before returning.
     */
    static CollectionFragment openCollections(MainActivity main, String row) {
        click(main.binding.navigationView, "Collections");
        CollectionFragment f = (CollectionFragment) screen(main);
        waitFor(() -> find(f.binding.getRoot(), row) != null);
        return f;
    }

    /**
     * Joins the text of each shown toast with a newline, in order. Two equal toasts therefore
     * appear twice in a row, which the import test relies on.
     */
    static String toasts() {
        StringBuilder out = new StringBuilder();
        for (Toast t : shadowOf(MyApp.instance).getShownToasts()) {
            out.append(((TextView) t.getView().findViewById(R.id.text)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Taps a row's icon, then picks the item of the popup it opened. */
    static void pick(View icon, int item) {
        icon.performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /** The activity started with the action, skipping the ones started before it. */
    static Intent started(Activity activity, String action) {
        Intent[] found = {null};
        waitFor(() -> {
            for (ShadowActivity.IntentForResult r; found[0] == null
                    && (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (action.equals(r.intent.getAction())) found[0] = r.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View option(View root, String row) {
        // The option icon is a sibling of the title text, so it is looked up from the text's
        // parent.
        return ((View) find(root, row).getParent()).findViewById(R.id.imgOption);
    }

    static View more(View root, String row) {
        // A request row nests its text one level deeper than a collection row, so the more icon is
        // found from the grandparent.
        return ((View) find(root, row).getParent().getParent()).findViewById(R.id.imgMore);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void rename(String name) {
        ((EditText) dialog().findViewById(R.id.etCollection)).setText(name);
        dialog().findViewById(R.id.btnOk).performClick();
        idle();
    }

    @Test
    public void collectionRowsExpandAndARequestOpensInTheEditor() {
        // Collapsed rows hide their requests, so the folder row is absent until the arrow is
        // tapped. Each expanded request shows its method in brackets, then its name, then its URL,
        // and Add is listed before List even though it was inserted second.
        seed();
        MainActivity main = startApp();
        CollectionFragment f = openCollections(main, "Users [2]");
        View root = f.binding.getRoot();
        assertNull(find(root, "List (Admin)"));
        root.findViewById(R.id.imgArrow).performClick();
        assertTrue(texts(root).contains("[POST]\nAdd\nhttp://127.0.0.1/add\n[GET]\nList (Admin)\nhttp://127.0.0.1/users\n"));
        View row = find(root, "List (Admin)");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        idle();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        assertEquals("http://127.0.0.1/users", editor.binding.etUrl.getText().toString());
    }

    @Test
    public void importsFromAFileAndFromALink() throws Exception {
        MainActivity main = startApp();
        click(main.binding.navigationView, "Collections");
        CollectionFragment f = (CollectionFragment) screen(main);
        shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostman);
        Intent pick = started(main, Intent.ACTION_OPEN_DOCUMENT);
        File file = new File(main.getCacheDir(), "c.json");
        Files.writeString(file.toPath(), LINKED.replace("Linked", "FromFile"));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> find(f.binding.getRoot(), "FromFile [1]") != null);
        // a provider's stream may report only its first part as available
        Uri doc = Uri.parse("content://docs/c.json");
        byte[] json = LINKED.replace("Linked", "FromDoc").getBytes(StandardCharsets.UTF_8);
        // The two streams are joined by SequenceInputStream with a split after byte 10. The import
        // must keep reading past the first part to get the whole JSON and show "FromDoc [1]".
        shadowOf(main.getContentResolver()).registerInputStream(doc, new SequenceInputStream(
                new ByteArrayInputStream(json, 0, 10), new ByteArrayInputStream(json, 10, json.length - 10)));
        shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostman);
        shadowOf(main).receiveResult(started(main, Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_OK, new Intent().setData(doc));
        waitFor(() -> find(f.binding.getRoot(), "FromDoc [1]") != null);

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(LINKED));
            // Port 0 lets the system choose a free port, which getPort() then supplies to the
            // link.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            shadowOf(main).clickMenuItem(R.id.menu_ImportFromPostmanLink);
            ((EditText) dialog().findViewById(R.id.etLink)).setText("http://127.0.0.1:" + server.getPort() + "/c.json");
            dialog().findViewById(R.id.btnOk).performClick();
            waitFor(() -> find(f.binding.getRoot(), "Linked [1]") != null);
            // Confirms that the link import fetched the collection by the typed path.
            assertEquals("/c.json", server.takeRequest().getPath());
        }
        // The toast log must hold two success messages in a row.
        assertTrue(toasts().contains("Imported Successfully\nImported Successfully\n"));
        // Three collections, one per import.
        assertEquals(3, MyApp.getDatabase().getDao().getAllCollections().size());
    }

    @Test
    public void aViewIntentLinkIsImportedAfterConfirming() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(LINKED));
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:" + server.getPort() + "/c.json"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
            idle();
            CollectionFragment f = (CollectionFragment) screen(main);
            assertEquals(main.getString(R.string.strAreYouWantToDownloadCollection),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            confirm();
            waitFor(() -> find(f.binding.getRoot(), "Linked [1]") != null);
            assertEquals("/c.json", server.takeRequest().getPath());
            assertTrue(!f.progressDialog.isShowing());
        }
    }

    @Test
    public void exportWritesTheChosenDocumentAndShareSendsTheFile() throws Exception {
        seed();
        MainActivity main = startApp();
        // The package manager gets an activity with an ACTION_CREATE_DOCUMENT filter for openable
        // application/json, so the export's document request resolves to something.
        ComponentName picker = new ComponentName(main.getPackageName(), "DocumentsPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_DOCUMENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("application/json");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(picker, filter);
        CollectionFragment f = openCollections(main, "Users [2]");
        View root = f.binding.getRoot();

        pick(option(root, "Users [2]"), R.id.menu_export_collection);
        Intent save = started(main, Intent.ACTION_CREATE_DOCUMENT);
        // The suggested file name is the collection name followed by ".apiclient.json".
        assertEquals("Users.apiclient.json", save.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(main.getCacheDir(), "chosen.json");
        shadowOf(main).receiveResult(save, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        JSONObject saved = new JSONObject(Files.readString(chosen.toPath()));
        assertEquals("Users", saved.getJSONObject("info").getString("name"));
        // In the exported item array the List request sits at index 1, while the list view shows
        // Add first.
        assertEquals("http://127.0.0.1/users", saved.getJSONArray("item").getJSONObject(1)
                .getJSONObject("request").getJSONObject("url").getString("raw"));

        pick(option(root, "Users [2]"), R.id.menu_share_collection);
        // Share starts a chooser that wraps an ACTION_SEND intent carrying a content URI for the
        // file.
        Intent send = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        byte[] shared = main.getContentResolver().openInputStream(stream).readAllBytes();
        // Both sides go through JSONObject.toString, so only the content is compared, not the
        // file's formatting.
        assertEquals(saved.toString(), new JSONObject(new String(shared, StandardCharsets.UTF_8)).toString());
    }

    @Test
    public void collectionPopupRenamesDuplicatesAndDeletes() {
        int id = seed();
        MainActivity main = startApp();
        CollectionFragment f = openCollections(main, "Users [2]");
        View root = f.binding.getRoot();
        AppDao dao = MyApp.getDatabase().getDao();

        pick(find(root, "Users [2]"), R.id.menu_rename_collection); // the title opens the same popup
        assertEquals("Users", ((EditText) dialog().findViewById(R.id.etCollection)).getText().toString());
        // A name of only a space counts as empty.
        rename(" ");
        assertTrue(toasts().contains("Enter Collection Name"));
        assertTrue(dialog().isShowing());
        rename("Team");
        waitFor(() -> find(root, "Team [2]") != null);
        assertEquals("Team", dao.getAllCollections().get(0).name);

        pick(option(root, "Team [2]"), R.id.menu_duplicate_collection);
        waitFor(() -> find(root, "Team(Copy) [2]") != null);
        // The copy is expected second in the DAO's list.
        int copy = dao.getAllCollections().get(1).id;
        assertEquals(2, dao.getApiRequestsByCollection(copy).size());

        pick(option(root, "Team(Copy) [2]"), R.id.menu_delete_collection);
        assertEquals("Are you sure want to delete Team(Copy) collection.?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitFor(() -> find(root, "Team(Copy) [2]") == null);
        assertEquals(1, dao.getAllCollections().size());
        assertEquals(0, dao.getApiRequestsByCollection(copy).size());
        assertEquals(2, dao.getApiRequestsByCollection(id).size());
    }

    @Test
    public void requestPopupRenamesDuplicatesAndDeletes() throws Exception {
        int id = seed();
        MainActivity main = startApp();
        CollectionFragment f = openCollections(main, "Users [2]");
        View root = f.binding.getRoot();
        root.findViewById(R.id.imgArrow).performClick();
        AppDao dao = MyApp.getDatabase().getDao();

        pick(more(root, "List (Admin)"), R.id.menu_rename_api);
        // The rename field holds only the request name, without the folder shown in the row.
        assertEquals("List", ((EditText) dialog().findViewById(R.id.etCollection)).getText().toString());
        rename("");
        assertTrue(toasts().contains("Enter Api Name"));
        rename("Listing");
        // The rename is saved before the list changes, so the test waits for its toast before
        // checking the row.
        waitFor(() -> toasts().contains("Rename Api Successfully"));
        assertNotNull(find(root, "Listing (Admin)"));
        // Index 0 is List, the first request seeded. The new name is written inside its stored
        // JSON data.
        assertEquals("Listing", new JSONObject(dao.getApiRequestsByCollection(id).get(0).data).getString("name"));

        pick(more(root, "Add"), R.id.menu_duplicate_api);
        waitFor(() -> find(root, "Add(Copy)") != null);
        // The copy comes straight after Add with the same method, and the collection's count rises
        // to 3.
        assertTrue(texts(root).contains("\nAdd\n" + "http://127.0.0.1/add\n[POST]\nAdd(Copy)\n"));
        assertEquals(3, dao.getApiRequestsByCollection(id).size());
        assertNotNull(find(root, "Users [3]"));

        pick(more(root, "Listing (Admin)"), R.id.menu_delete_api);
        assertEquals("Are you sure want to delete Listing Api.?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitFor(() -> find(root, "Listing (Admin)") == null);
        assertEquals(2, dao.getApiRequestsByCollection(id).size());
        assertTrue(toasts().contains("Deleted Api Successfully"));
    }
}
