/*
 * Tests the request history screen: requests sent from the editor are recorded and open back in
 * the editor, rows are listed newest first across pages, rows inserted with the last History
 * argument set to 1 never appear, and rows can be removed one at a time or all together. send()
 * drives the editor against MockWebServer and returns to it. openHistory() opens the screen from
 * the menu and waits for its progress bar to hide. settle() waits until the AsyncTask pool and the
 * main looper are both idle, so later checks see every row that was loaded.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import app.api.response.ApiEditFragment;
import app.api.response.HistoryFragment;
import app.api.response.ResponseFragment;
import app.storage.db.AppDao;
import app.storage.db.History;

import com.ab.apiclient.ui.MainActivity;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class HistoryTest extends AppTest {

    @Test
    public void sentRequestsAreListedInHistoryAndOpenInTheEditor() throws Exception {
        // One response is queued for each of the three sends. After shutdown, server.url still
        // builds the same URLs for the checks.
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        MainActivity main = startApp();
        send(main, server.url("/a").toString());
        send(main, server.url("/b").toString());
        send(main, server.url("/a").toString());
        server.shutdown();
        // the same request again only renews its row's time
        assertEquals(2, dao().getHistory(0, 0, 30).size());

        HistoryFragment history = openHistory(main);
        assertEquals(2, history.binding.recyclerHistory.getChildCount());
        assertTrue(texts(history.binding.recyclerHistory).contains("GET\n" + server.url("/b") + "\n"));
        ((View) find(history.binding.recyclerHistory, server.url("/a").toString()).getParent().getParent()).performClick();
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        assertEquals(server.url("/a").toString(), editor.binding.etUrl.getText().toString());
        assertEquals("GET", editor.binding.spHttpMethod.getSelectedItem().toString());
    }

    @Test
    public void historyPagesThroughAllRowsAndLeavesFcmRowsOut() {
        MainActivity main = startApp();
        for (int rows : new int[] {0, 30, 31, 65}) {
            dao().clearRequestHistory();
            dao().insert(new History(model("http://fcm"), "2030-01-01 00:00:00", 1));
            for (int i = 0; i < rows; i++) dao().insert(new History(model("http://h/" + i), "2020-01-01 00:00:00", 0));
            HistoryFragment history = openHistory(main);
            // Waiting for at least rows and then settling lets the exact count below also catch
            // any extra page that loads late.
            waitFor(() -> history.binding.recyclerHistory.getChildCount() >= rows);
            settle();
            assertEquals(rows, history.binding.recyclerHistory.getChildCount());
            assertEquals(rows == 0, history.binding.textEmpty.getVisibility() == View.VISIBLE);
            assertFalse(texts(history.binding.recyclerHistory).contains("http://fcm"));
            if (rows > 0) {
                // All rows share one time, and the last inserted row is expected first and the
                // first inserted row last.
                assertTrue(texts(history.binding.recyclerHistory.getChildAt(0)).contains("http://h/" + (rows - 1)));
                assertTrue(texts(history.binding.recyclerHistory.getChildAt(rows - 1)).contains("http://h/0\n"));
            }
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void deleteOneRowThenClearAll() {
        MainActivity main = startApp();
        dao().insert(new History(model("http://fcm"), "2030-01-01 00:00:00", 1));
        // The seconds 0 to 2 make h/2 the newest. A row shows the method, the URL and the time
        // formatted to the minute.
        for (int i = 0; i < 3; i++) dao().insert(new History(model("http://h/" + i), "2020-01-01 00:00:0" + i, 0));
        HistoryFragment history = openHistory(main);
        assertEquals("GET\nhttp://h/2\n01 Jan 2020 12:00 AM\n", texts(history.binding.recyclerHistory.getChildAt(0)));

        // Removes the middle row, h/1, from both the list and the database.
        history.binding.recyclerHistory.getChildAt(1).findViewById(R.id.imgRemove).performClick();
        waitFor(() -> history.binding.recyclerHistory.getChildCount() == 2);
        assertEquals(2, history.binding.recyclerHistory.getChildCount());
        assertFalse(texts(history.binding.recyclerHistory).contains("http://h/1"));
        assertEquals(2, dao().getHistory(0, 0, 30).size());
        assertFalse(dao().getHistory(0, 0, 30).stream().anyMatch(h -> h.data.contains("http://h/1")));

        shadowOf(main).clickMenuItem(R.id.menu_clear);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.binding.recyclerHistory.getChildCount() == 0);
        assertEquals(0, history.binding.recyclerHistory.getChildCount());
        assertEquals(View.VISIBLE, history.binding.textEmpty.getVisibility());
        assertEquals(0, dao().getHistory(0, 0, 30).size());
        // Clear all empties the normal history but keeps the row inserted with 1.
        assertEquals(1, dao().getHistory(1, 0, 30).size());
    }

    private static AppDao dao() {
        return MyApp.getDatabase().getDao();
    }

    private static String model(String url) {
        // Builds the smallest request JSON the history rows need: a GET method and a raw URL.
        return "{\"request\":{\"method\":\"GET\",\"url\":{\"raw\":\"" + url + "\"}}}";
    }

    /** Types the URL into the editor, sends it, waits for the answer and goes back to the editor. */
    private static void send(MainActivity main, String url) {
        ApiEditFragment editor = (ApiEditFragment) screen(main);
        editor.binding.etUrl.setText(url);
        editor.binding.btnSend.performClick();
        waitFor(() -> screen(main) instanceof ResponseFragment
                && ((ResponseFragment) screen(main)).binding.tvStatus.getText().toString().startsWith("200"));
        // Settling before going back lets the background work that writes the history row finish
        // first.
        settle();
        main.onBackPressed();
        idle();
    }

    /** Opens history from the editor's menu and waits until its first page is shown. */
    private static HistoryFragment openHistory(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_history);
        HistoryFragment history = (HistoryFragment) screen(main);
        waitFor(() -> history.binding.progressBar.getVisibility() == View.GONE);
        return history;
    }

    /** Waits until the background tasks are done and their results are shown. */
    private static void settle() {
        // The shared AsyncTask pool is cast to ThreadPoolExecutor so its active count and queue
        // can be read. The main looper is checked too, because a finished task may still have
        // results waiting to be shown.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
