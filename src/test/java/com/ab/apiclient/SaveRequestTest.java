/*
 * Exercises the save dialog opened from the editor's menu: saving into a new or an existing
 * collection, overwriting the request the editor holds, saving as a new row, and the messages for
 * missing fields or a failed insert. Results are read straight from the database through dao.
 * requests lists the first collection's rows, and stored parses one row's JSON data back into an
 * ApiModel. openSave and saveDialog wait until the collection spinner has an adapter, so the
 * fields are filled only after its items exist.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.api.response.ApiEditFragment;
import app.storage.db.AppDao;
import app.storage.db.Collection;

import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.ui.MainActivity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SaveRequestTest extends AppTest {

    @Test
    public void saveIntoNewAndExistingCollectionThenOverwriteOrSaveAs() {
        MainActivity main = startApp();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        editor.binding.etUrl.setText("http://localhost/one");
        Dialog save = openSave(main);
        // Spinner position 0 with the new collection name "Work" creates that collection and saves
        // the request into it.
        fill(save, "One", "first", 0, "Work");
        saveAndClose(save);
        assertEquals(1, requests().size());
        List<Collection> collections = dao().getAllCollections();
        assertEquals(1, collections.size());
        assertEquals("Work", collections.get(0).name);
        assertEquals("One", stored(0).name);
        assertEquals("first", stored(0).request.description);
        assertEquals("http://localhost/one", stored(0).request.url.raw);
        assertEquals("Save Request Successfully", toast());

        // Clearing starts a new request, so the next save opens the full dialog instead of
        // overwriting.
        shadowOf(main).clickMenuItem(R.id.menu_clear_request);
        editor.binding.etUrl.setText("http://localhost/two");
        save = openSave(main);
        // Position 1 with no new name puts the request into the existing collection, so the
        // collection count stays at one.
        fill(save, "Two", "second", 1, "");
        saveAndClose(save);
        assertEquals(2, requests().size());
        assertEquals(1, dao().getAllCollections().size());
        assertEquals("Two", stored(1).name);
        assertEquals("second", stored(1).request.description);
        // After saving, the editor's model takes the id of the row just inserted.
        assertEquals(requests().get(1).id, editor.apiModel.id);

        // the editor now holds the saved request: Save overwrites its row
        editor.binding.etUrl.setText("http://localhost/three");
        // Once the editor holds a saved request, the save menu shows a dialog with Save and Save
        // As instead of the full form.
        shadowOf(main).clickMenuItem(R.id.menu_save);
        click(dialog().getWindow().getDecorView(), "Save");
        // Save updates row 1 in place: the URL changes while the name and row count stay; the wait
        // covers the write finishing later.
        waitFor(() -> stored(1).request.url.raw.equals("http://localhost/three"));
        assertEquals(2, requests().size());
        assertEquals("Two", stored(1).name);
        waitFor(() -> "Saved successfully".equals(toast()));

        // Save As makes a new row, which the editor then holds
        editor.binding.etUrl.setText("http://localhost/four");
        shadowOf(main).clickMenuItem(R.id.menu_save);
        click(dialog().getWindow().getDecorView(), "Save As");
        // Save As opens the full form with the current name already filled in.
        save = saveDialog();
        assertEquals("Two", ((EditText) save.findViewById(R.id.etRequestName)).getText().toString());
        fill(save, "Four", "fourth", 1, "");
        saveAndClose(save);
        assertEquals(3, requests().size());
        assertEquals("http://localhost/four", stored(2).request.url.raw);
        // The older row keeps the "three" URL, so Save As leaves it untouched.
        assertEquals("http://localhost/three", stored(1).request.url.raw);
        assertEquals(requests().get(2).id, editor.apiModel.id);
    }

    @Test
    public void saveAsksForUrlNameAndCollection() {
        MainActivity main = startApp();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        shadowOf(main).clickMenuItem(R.id.menu_save);
        // With an empty URL, the save menu only shows a toast and opens no dialog.
        assertEquals("Enter the request URL", toast());
        assertNull(dialog());

        editor.binding.etUrl.setText("http://localhost/x");
        Dialog save = openSave(main);
        // Each case pairs a request name with a new collection name; names of only spaces count as
        // empty, and with position 0 an empty new name means no collection is chosen.
        String[][] cases = {{"", ""}, {"   ", "New"}, {"Name", ""}, {"Name", "   "}};
        String[] messages = {"Enter Request Name", "Enter Request Name", "Select Collection or Create New", "Select Collection or Create New"};
        for (int i = 0; i < cases.length; i++) {
            // Reset so that each check reads the toast from that attempt only.
            ShadowToast.reset();
            fill(save, cases[i][0], "", 0, cases[i][1]);
            click(save.getWindow().getDecorView(), "Save");
            assertEquals(messages[i], toast());
            // A failed check keeps the dialog open, so the next case reuses it.
            assertTrue(save.isShowing());
        }
        click(save.getWindow().getDecorView(), "Cancel");
        assertFalse(save.isShowing());
        assertTrue(dao().getAllCollections().isEmpty());
        assertTrue(requests().isEmpty());

        // a failed insert is reported and the editor is not marked saved
        MyApp.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "CREATE TEMP TRIGGER full BEFORE INSERT ON ApiRequestTab BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        save = openSave(main);
        fill(save, "Name", "", 0, "New");
        saveAndClose(save);
        assertEquals("Error In Saving Request", toast());
        // isSaved stays false when the insert fails.
        assertFalse(editor.isSaved);
    }

    private static AppDao dao() {
        return MyApp.getDatabase().getDao();
    }

    /** The stored requests of the first collection. */
    private static List<app.storage.db.ApiRequest> requests() {
        List<Collection> collections = dao().getAllCollections();
        // Returns an empty list while no collection exists, so the test never indexes into an
        // empty list.
        return collections.isEmpty() ? List.of() : dao().getApiRequestsByCollection(collections.get(0).id);
    }

    private static ApiModel stored(int index) {
        return new Gson().fromJson(requests().get(index).data, ApiModel.class);
    }

    /** Opens the save dialog from the editor's menu once its collection list is loaded. */
    private static Dialog openSave(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_save);
        return saveDialog();
    }

    private static Dialog saveDialog() {
        Dialog save = dialog();
        // Fill's setSelection needs spinner items, so this polls until the collection spinner has
        // an adapter.
        waitFor(() -> ((Spinner) save.findViewById(R.id.spCollection)).getAdapter() != null);
        return save;
    }

    private static void saveAndClose(Dialog save) {
        click(save.getWindow().getDecorView(), "Save");
        // The dialog closes only after a successful save, so waiting for it also waits for the
        // write.
        waitFor(() -> !save.isShowing());
    }

    private static void fill(Dialog save, String name, String description, int collection, String newCollection) {
        ((EditText) save.findViewById(R.id.etRequestName)).setText(name);
        ((EditText) save.findViewById(R.id.etRequestDesc)).setText(description);
        ((Spinner) save.findViewById(R.id.spCollection)).setSelection(collection);
        ((EditText) save.findViewById(R.id.etNewCollection)).setText(newCollection);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, so the assertEquals checks fail instead of
        // throwing.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }
}
