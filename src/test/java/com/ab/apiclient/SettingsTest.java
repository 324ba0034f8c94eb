/*
 * Drives the app through its settings screen, the global-variable screen and the history clean-up
 * task. It checks that each value is written to SharedPreferences as soon as it is entered, shows
 * again when the screen is reopened, and changes the OkHttp client that carries the user's
 * requests. The tests use AppTest helpers (startApp, screen, click, dialog, idle, waitFor, texts)
 * and the local send and submit helpers. Requests go to a MockWebServer, which serves its queued
 * responses strictly in order.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.api.response.ApiEditFragment;
import app.api.response.ResponseFragment;
import app.api.response.SettingsFragment;
import app.network.TrustAllHostnameVerifier;
import app.prefs.PrefsManager;
import app.storage.db.AppDao;
import app.storage.db.History;

import com.ab.apiclient.ui.GlobalVariableActivity;
import com.ab.apiclient.ui.MainActivity;
import com.ab.apiclient.ui.Splash;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import d.z.Utils;

public class SettingsTest extends AppTest {

    @Test
    public void settingsAreStoredShownAgainAndReachTheRequests() throws Exception {
        MockWebServer server = new MockWebServer();
        // These three responses are served in order. The first send follows this 302 to /moved and
        // gets the 200 of the second response. The last send runs after auto-redirect is switched
        // off, so it stops at the third 302.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/moved"));
        server.enqueue(new MockResponse().setBody("moved"));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/moved"));
        server.start();
        MainActivity main = startApp();
        assertEquals("200", send(main, server.url("/r").toString()));

        SettingsFragment settings = openSettings(main);
        settings.binding.etTimeoutConnection.setText("5");
        settings.binding.etTimeoutWrite.setText("-"); // not a number: nothing is stored
        settings.binding.etTimeoutRead.setText("7");
        // A valid number typed afterwards is stored, so the assertions below see 9 and nothing
        // left over from the "-" step.
        settings.binding.etTimeoutWrite.setText("9");
        // One click flips each check box and the radio button. The assertions then expect cache
        // and SSL-disable on and auto-follow off.
        settings.binding.chkCache.performClick();
        settings.binding.chkDisableSSL.performClick();
        settings.binding.chkAutoRedirect.performClick();
        settings.binding.rbtMonthly.performClick();
        // No save step comes between the edits and these reads, so the screen's listeners must
        // write each preference as it changes.
        SharedPreferences prefs = PrefsManager.prefs;
        assertEquals(5, prefs.getInt("TIMEOUT_CONNECTION", 0));
        assertEquals(7, prefs.getInt("TIMEOUT_READ", 0));
        assertEquals(9, prefs.getInt("TIMEOUT_WRITE", 0));
        assertTrue(prefs.getBoolean("IS_CACHE_REQUEST", false));
        assertTrue(prefs.getBoolean("IS_DISABLE_SSL", false));
        assertFalse(prefs.getBoolean("AUTO_FOLLOW_REDIRECTS", true));
        assertEquals("monthly", prefs.getString("CLEAR_HISTORY", ""));

        main.onBackPressed();
        // A freshly opened settings screen has to read its values back from the preferences, and
        // these assertions prove that it does.
        settings = openSettings(main);
        assertEquals("7", settings.binding.etTimeoutRead.getText().toString());
        assertTrue(settings.binding.chkCache.isChecked() && settings.binding.chkDisableSSL.isChecked());
        assertFalse(settings.binding.chkAutoRedirect.isChecked());
        assertTrue(settings.binding.rbtMonthly.isChecked());

        // the app's own client builder for the user's requests
        OkHttpClient client = (OkHttpClient) Utils.getRetrofit(false).callFactory();
        // Timeouts are stored in seconds and applied in milliseconds: 5 becomes 5000, 7 becomes
        // 7000 and 9 becomes 9000.
        assertEquals(5000, client.connectTimeoutMillis());
        assertEquals(7000, client.readTimeoutMillis());
        assertEquals(9000, client.writeTimeoutMillis());
        assertFalse(client.followRedirects());
        // With caching on, the client uses a cache in the "response" folder under the app cache
        // directory.
        assertEquals(new File(MyApp.instance.getCacheDir(), "response"), client.cache().directory());
        // With SSL checks disabled, the client uses the hostname verifier that accepts every host.
        assertTrue(client.hostnameVerifier() instanceof TrustAllHostnameVerifier);

        main.onBackPressed();
        // Redirects are now off, so the server's third queued 302 comes back as the status.
        assertEquals("302", send(main, server.url("/r").toString()));
        server.shutdown();
    }

    @Test
    public void globalVariablesAreAddedEditedDeletedAndPreviewedInTheUrl() {
        MainActivity main = startApp();
        // The row click starts GlobalVariableActivity by intent. Robolectric does not launch it,
        // so the test builds it from that intent.
        openSettings(main).binding.llGlobalVariable.performClick();
        ActivityController<GlobalVariableActivity> controller =
                Robolectric.buildActivity(GlobalVariableActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GlobalVariableActivity variables = controller.get();
        // With no variables stored, the empty-list text is visible.
        assertEquals(View.VISIBLE, variables.binding.emptyText.getVisibility());

        shadowOf(variables).clickMenuItem(R.id.menu_add);
        Dialog add = dialog();
        assertTrue(submit(add, "host", " ").isShowing()); // an empty value is refused
        // The same dialog is reused here, since the refused entry left it open.
        submit(add, "host", "127.0.0.1:1");
        shadowOf(variables).clickMenuItem(R.id.menu_add);
        submit(dialog(), "path", "users");
        View list = variables.binding.recyclerView;
        assertEquals(View.GONE, variables.binding.emptyText.getVisibility());
        // Each row contributes its key line and its value line to the collected text.
        assertTrue(texts(list).contains("host\n127.0.0.1:1\n") && texts(list).contains("path\nusers\n"));

        // Rows keep insertion order, so child 0 is "host" and its edit dialog opens prefilled with
        // that key.
        variables.binding.recyclerView.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        assertEquals("host", ((EditText) dialog().findViewById(R.id.etKey)).getText().toString());
        // Submitting the same key with a new value replaces the old value instead of adding a row.
        submit(dialog(), "host", "localhost:9");
        // Child 1 is "path". Removing it asks for confirmation, which is accepted on the next
        // line.
        variables.binding.recyclerView.getChildAt(1).findViewById(R.id.imgRemove).performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("host\nlocalhost:9\n", texts(list));
        // The stored JSON is checked only after pause and stop, the point by which the screen has
        // written its list under GLOBAL_VARIABLE_DATA.
        controller.pause().stop();
        assertEquals("[{\"key\":\"host\",\"value\":\"localhost:9\"}]", PrefsManager.prefs.getString("GLOBAL_VARIABLE_DATA", ""));

        main.onBackPressed();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        // The down icon lists the variables. Choosing item 0 puts the "{{host}}" placeholder into
        // the URL field.
        editor.binding.iconDown.performClick();
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        assertEquals("{{host}}", editor.binding.etUrl.getText().toString());
        assertEquals(View.VISIBLE, editor.binding.tvUrl.getVisibility());
        assertEquals("localhost:9", editor.binding.tvUrl.getText().toString());
        editor.binding.etUrl.setText("http://{{host}}/a?b={{host}}");
        // Every placeholder in the URL is replaced, including the one in the query string.
        assertEquals("http://localhost:9/a?b=localhost:9", editor.binding.tvUrl.getText().toString());
        editor.binding.etUrl.setText("http://{{nope}}/a");
        // An unknown name shows an error message instead of a preview.
        assertEquals("Invalid global variable", editor.binding.tvUrl.getText().toString());
        editor.binding.etUrl.setText("http://plain/a");
        // A URL with no placeholder hides the preview line.
        assertEquals(View.GONE, editor.binding.tvUrl.getVisibility());
    }

    @Test
    public void retentionDropsHistoryOlderThanItsPeriodAndNeverKeepsAll() {
        AppDao dao = MyApp.getDatabase().getDao();
        // Each case holds a retention period, the age in hours of a row that must survive it, and
        // the age of a row that must not. For example, under "daily" a 20-hour-old row stays and a
        // 28-hour-old row goes. Under "never", both a 1-hour-old and a 20-year-old row stay.
        Object[][] cases = {{"daily", 20, 28}, {"weekly", 6 * 24, 8 * 24}, {"monthly", 27 * 24, 32 * 24},
                {"never", 1, 20 * 365 * 24}};
        for (Object[] c : cases) {
            // Both histories are emptied first so the counts below depend only on this case's
            // rows.
            dao.clearRequestHistory();
            dao.clearFcmHistory();
            dao.insert(new History("{\"kept\":1}", hoursAgo((int) c[1]), 0));
            dao.insert(new History("{\"old\":1}", hoursAgo((int) c[2]), 0));
            // The old row is also stored with type 1, the value getHistory takes as its first
            // argument, so pruning is checked on both kinds.
            dao.insert(new History("{\"old\":1}", hoursAgo((int) c[2]), 1));
            // Calling doInBackground directly runs the clean-up on the test thread, so its result
            // can be read at once.
            new Splash.ClearHistoryTask((String) c[0]).doInBackground();
            List<History> left = dao.getHistory(0, 0, 30);
            // Only "never" keeps the old rows. For every other period, type 0 should hold just the
            // kept row and type 1 nothing.
            int old = c[0].equals("never") ? 1 : 0;
            assertEquals(c[0] + "", 1 + old, left.size());
            // The kept row is expected at index 0 in every case, including "never" where the old
            // row remains as well.
            assertEquals("{\"kept\":1}", left.get(0).data);
            assertEquals(c[0] + "", old, dao.getHistory(1, 0, 30).size());
        }
    }

    /**
     * Returns the current time minus the given hours, in the same "yyyy-MM-dd HH:mm:ss" form the
     * history rows use. For example, 28 gives the timestamp from 28 hours before now.
     */
    private static String hoursAgo(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return Utils.formatDate(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Picks "Settings" in the drawer and returns the fragment then on screen.
     */
    private static SettingsFragment openSettings(MainActivity main) {
        click(main.binding.navigationView, "Settings");
        return (SettingsFragment) screen(main);
    }

    /** Types key and value into the variable dialog and taps OK. */
    private static Dialog submit(Dialog dialog, String key, String value) {
        ((EditText) dialog.findViewById(R.id.etKey)).setText(key);
        ((EditText) dialog.findViewById(R.id.etValue)).setText(value);
        dialog.findViewById(R.id.btnOk).performClick();
        // Idling lets the dialog's click handling finish. The dialog is returned so callers can
        // check whether it stayed open.
        idle();
        return dialog;
    }

    /** Sends the URL from the editor and returns the status code the response screen shows, back in the editor. */
    private static String send(MainActivity main, String url) {
        // The request editor must be the current screen when this is called.
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        editor.binding.etUrl.setText(url);
        editor.binding.btnSend.performClick();
        // The response screen fills its status asynchronously, so the wait ends only when that
        // text is non-empty.
        waitFor(() -> screen(main) instanceof ResponseFragment
                && ((ResponseFragment) screen(main)).binding.tvStatus.getText().length() > 0);
        // Keeps the part of the status text before the first space, that is, the code.
        String status = ((ResponseFragment) screen(main)).binding.tvStatus.getText().toString().split(" ")[0];
        // Going back returns to the editor, so the next send starts from there.
        main.onBackPressed();
        idle();
        return status;
    }
}
