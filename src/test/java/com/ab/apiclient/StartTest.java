/*
 * Checks that starting the app opens the request editor. It also checks that, with "daily"
 * retention stored before launch, the start-up clean-up removes a long-past history row and keeps
 * the one stamped now.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.response.ApiEditFragment;
import app.storage.db.History;

import com.ab.apiclient.ui.MainActivity;

import org.junit.Test;

import d.z.Utils;

public class StartTest extends AppTest {

    @Test
    public void startOpensTheRequestEditorAndDropsHistoryOlderThanTheRetention() {
        MyApp.getDatabase().getDao().insert(new History("{}", "2000-01-01 00:00:00", 0));
        MyApp.getDatabase().getDao().insert(new History("{}", Utils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), 0));
        app.prefs.PrefsManager.getInstance(MyApp.instance).putString("CLEAR_HISTORY", "daily");
        MainActivity main = startApp();
        assertTrue(screen(main) instanceof ApiEditFragment);
        // The clean-up finishes after startApp returns, so the test waits until exactly one row is
        // left.
        waitFor(() -> MyApp.getDatabase().getDao().getHistory(0, 0, 30).size() == 1);
        assertEquals(1, MyApp.getDatabase().getDao().getHistory(0, 0, 30).size());
    }
}
