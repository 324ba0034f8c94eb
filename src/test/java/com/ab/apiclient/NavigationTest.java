/*
 * Drives the main activity through its navigation drawer, the About screen, the remove-ads row and
 * the update row. Each test checks which fragment is shown, the toolbar title, the drawer's
 * visibility and the intents the app starts. Every test begins with startApp and reads the current
 * fragment through screen. In the row loop, openDrawer must run before each drawer tap, because it
 * taps the toolbar's image button and fails unless the drawer view becomes visible.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import app.api.response.AboutFragment;
import app.api.response.ApiEditFragment;
import app.api.response.CollectionFragment;
import app.api.response.EncryptDecryptFragment;
import app.api.response.FcmFragment;
import app.api.response.SettingsFragment;
import app.prefs.PrefsManager;

import com.ab.apiclient.ui.JsonViewActivity;
import com.ab.apiclient.ui.MainActivity;

import e.b.a.a.d_2;

import org.junit.Test;

public class NavigationTest extends AppTest {

    @Test
    public void drawerRowsOpenTheirScreensBackReturnsToTheEditorAndThenAsksBeforeExit() {
        MainActivity main = startApp();
        // Each row pairs a drawer label with the fragment class it must show, and the label is
        // also the expected toolbar title. "Create Request" comes last so the loop ends on the
        // editor, which the JSON Viewer tap and the exit check below start from.
        Object[][] rows = {{"FCM Notification", FcmFragment.class}, {"Collections", CollectionFragment.class},
                {"Encrypt / Decrypt", EncryptDecryptFragment.class}, {"Settings", SettingsFragment.class},
                {"About", AboutFragment.class}, {"Create Request", ApiEditFragment.class}};
        for (Object[] row : rows) {
            openDrawer(main);
            click(main.binding.navigationView, (String) row[0]);
            // Picking a row hides the drawer view at once.
            assertEquals(View.GONE, main.binding.layoutDrawerView.getVisibility());
            assertEquals(row[1], screen(main).getClass());
            assertEquals(row[0], main.toolbar.getTitle().toString());
            // The editor is the home screen: Back there opens the exit dialog instead of
            // returning, so it is skipped here and tested at the end.
            if (row[1] == ApiEditFragment.class) continue;
            main.onBackPressed();
            idle();
            assertTrue(screen(main) instanceof ApiEditFragment);
            assertEquals("Create Request", main.toolbar.getTitle().toString());
            // Returning to the editor also checks the first menu item again, so the drawer
            // highlight follows the visible screen.
            assertTrue(main.binding.navigationView.getMenu().getItem(0).isChecked());
        }

        // JSON Viewer opens a separate activity rather than a fragment, so the check is on the
        // started intent; the item is tapped by label without reopening the drawer.
        click(main.binding.navigationView, "JSON Viewer");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JsonViewActivity.class.getName(), started.getComponent().getClassName());
        // The false default means a missing extra fails the check, so the flag must really be set
        // to true.
        assertTrue(started.getBooleanExtra("isFromMainActivity", false));

        // Back on the home editor does not finish the activity: it shows a dialog, and only the
        // positive button finishes it.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) dialog();
        assertFalse(main.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndItsLinksOpenThePolicyAndTheStore() {
        MainActivity main = startApp();
        click(main.binding.navigationView, "About");
        View about = screen(main).getView();
        // The version line must be among the visible texts of the About view.
        assertTrue(texts(about).contains("Version : 2.4.6"));

        // Both links start ACTION_VIEW intents with a fixed URI instead of opening a screen inside
        // the app.
        click(about, "Privacy Policy");
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy.example/Privacy_Policy/ApiClent", policy.getDataString());

        click(about, "Check for update");
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ab.apiclient", store.getDataString());
    }

    @Test
    public void removeAdsRowAndBannerStayUnpaidAndGoOnceAPurchaseIsReported() {
        MainActivity main = startApp();
        // Before any purchase, both the drawer's remove-ads row and the editor's banner are shown.
        assertEquals(View.VISIBLE, main.binding.layoutInApp.getVisibility());
        assertEquals(View.VISIBLE, ((ApiEditFragment) screen(main)).binding.adView.getVisibility());
        // Tapping the row alone does not mark the app as paid: the row stays and the stored flag
        // stays false.
        main.binding.layoutInApp.performClick();
        idle();
        assertEquals(View.VISIBLE, main.binding.layoutInApp.getVisibility());
        assertFalse(PrefsManager.prefs.getBoolean("IN_APP_PURCHASED", false));

        // Once a purchase with this product id is reported, both views are GONE and
        // IN_APP_PURCHASED reads true in the prefs.
        d_2.reportPurchaseForTest(main, "apiclient_purchase_no_ad");
        idle();
        assertEquals(View.GONE, main.binding.layoutInApp.getVisibility());
        assertEquals(View.GONE, ((ApiEditFragment) screen(main)).binding.adView.getVisibility());
        assertTrue(PrefsManager.prefs.getBoolean("IN_APP_PURCHASED", false));
    }

    @Test
    public void updateRowStaysHiddenWhenNoUpdateIsOffered() {
        MainActivity main = startApp();
        // With no update offered, the row must be GONE, which takes no space, not just INVISIBLE.
        assertEquals(View.GONE, main.binding.layoutUpdate.getVisibility());
    }

    /** Taps the toolbar's menu icon. */
    private static void openDrawer(MainActivity main) {
        // Every ImageButton child of the toolbar is clicked; the navigation icon is such a child.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) main.toolbar.getChildAt(i).performClick();
        }
        // Fails here if the tap did not open the drawer, so the later row taps never hit hidden
        // views.
        assertEquals(View.VISIBLE, main.binding.layoutDrawerView.getVisibility());
    }
}
