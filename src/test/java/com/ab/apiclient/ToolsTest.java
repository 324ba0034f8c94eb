/*
 * Drives the JSON viewer and the encrypt/decrypt screen through their menus, buttons and dialogs.
 * It reads results from the rendered tree rows, the edit fields and the app's custom toasts. The
 * viewer is a separate activity, built by hand from the intent the drawer click started. The
 * cipher screen is a fragment inside MainActivity. Link downloads are served by a MockWebServer,
 * and picked or created files are delivered with Robolectric's receiveResult.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.response.EncryptDecryptFragment;

import com.ab.apiclient.ui.JsonViewActivity;
import com.ab.apiclient.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The JSON viewer and the encrypt / decrypt screen, opened from the drawer. */
public class ToolsTest extends AppTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, shut down
     * after the test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void jsonViewerLoadsAFileALinkAndTypedText() throws Exception {
        JsonViewActivity viewer = openViewer();
        File file = new File(viewer.getFilesDir(), "picked.json");
        Files.writeString(file.toPath(), "{\"name\":\"file\",\"tags\":[1,2]}");
        // Loading a file starts an ACTION_OPEN_DOCUMENT pick, answered here with the URI of the
        // file just written.
        shadowOf(viewer).clickMenuItem(R.id.menu_load_file);
        IntentForResult pick = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(viewer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Only the top-level keys are shown, and containers collapse to a count: "tags" holds two
        // items, so it reads "[2]".
        assertEquals("name : \"file\"\ntags : [2]\n", texts(viewer.binding.jsonView));
        int[] row = new int[2];
        int[] card = new int[2];
        find(viewer.binding.jsonView, "name : \"file\"").getLocationOnScreen(row);
        viewer.binding.cardViewEdit.getLocationOnScreen(card);
        // The first tree row must start at or below the bottom edge of the input card, so the card
        // never covers it.
        assertTrue("first row under the input card", row[1] >= card[1] + viewer.binding.cardViewEdit.getHeight());
        // a provider's stream may report only its first part as available
        Uri doc = Uri.parse("content://docs/picked.json");
        // SequenceInputStream's available() reports only the part it is currently reading. The
        // expected "doc" value therefore proves that the viewer reads the stream to its end.
        shadowOf(viewer.getContentResolver()).registerInputStream(doc, new SequenceInputStream(
                new ByteArrayInputStream("{\"name\":".getBytes()), new ByteArrayInputStream("\"doc\"}".getBytes())));
        shadowOf(viewer).clickMenuItem(R.id.menu_load_file);
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(doc));
        assertEquals("name : \"doc\"\n", texts(viewer.binding.jsonView));

        server.enqueue(new MockResponse().setBody("[{\"id\":7}]"));
        Dialog link = linkDialog(viewer, server.url("/data.json").toString());
        // The download runs in the background. "0 : {1}" is array index 0 holding an object with
        // one key.
        waitFor(() -> texts(viewer.binding.jsonView).startsWith("0 : {1}"));
        assertEquals("/data.json", server.takeRequest().getPath());
        // After a successful import the link dialog has closed.
        assertFalse(link.isShowing());

        viewer.binding.editJson.setText("{\"typed\":true,\"n\":{\"a\":1}}");
        // Formatting rewrites the edit field with four-space indentation.
        viewer.binding.textFormatJson.performClick();
        assertEquals("{\n    \"typed\": true,\n    \"n\": {\n        \"a\": 1\n    }\n}", viewer.binding.editJson.getText().toString());
        // The modify button builds the tree from the edit field's text.
        viewer.binding.buttonModify.performClick();
        assertEquals("typed : true\nn : {1}\n", texts(viewer.binding.jsonView));
        // Clicking a collapsed object row adds its children beneath it.
        click(viewer.binding.jsonView, "n : {1}");
        assertEquals("typed : true\nn : {1}\na : 1\n", texts(viewer.binding.jsonView));
    }

    @Test
    public void jsonViewerSharesSavesAndClearsTheJson() throws Exception {
        JsonViewActivity viewer = openViewer();
        viewer.binding.editJson.setText("{\"k\":\"v\"}");
        viewer.binding.buttonModify.performClick();

        shadowOf(viewer).clickMenuItem(R.id.menu_share);
        // Sharing opens a chooser, and the inner ACTION_SEND intent carries the JSON as plain
        // text.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("{\"k\":\"v\"}", send.getStringExtra(Intent.EXTRA_TEXT));

        ResolveInfo documents = new ResolveInfo();
        documents.activityInfo = new ActivityInfo();
        documents.activityInfo.packageName = "documents";
        documents.activityInfo.name = "documents.Picker";
        // Registering an activity for ACTION_CREATE_DOCUMENT lets the save intent resolve under
        // Robolectric's package manager.
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("application/json"), documents);
        shadowOf(viewer).clickMenuItem(R.id.menu_save);
        // The save request starts only after queued work runs, so the test waits for request code
        // 22 before taking the intent.
        waitFor(() -> shadowOf(viewer).peekNextStartedActivityForResult().requestCode == 22);
        IntentForResult create = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File target = new File(viewer.getFilesDir(), "saved.json");
        shadowOf(viewer).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // The viewer writes the loaded JSON to the document URI it gets back, here a local file.
        assertEquals("{\"k\":\"v\"}", Files.readString(target.toPath()));

        shadowOf(viewer).clickMenuItem(R.id.menu_clear);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", texts(viewer.binding.jsonView));
        assertEquals("", viewer.binding.editJson.getText().toString());
        // Confirming the clear empties the tree and the edit field and also drops the stored JSON
        // text.
        assertEquals(null, viewer.jsonText);
    }

    @Test
    public void jsonViewerRejectsInvalidOrMissingJsonAndFailedLinks() {
        JsonViewActivity viewer = openViewer();
        // With an empty edit field, modifying only shows a hint.
        viewer.binding.buttonModify.performClick();
        assertEquals("Please add JSON contain", toast());
        viewer.binding.editJson.setText("{\"open\": ");
        viewer.binding.textFormatJson.performClick();
        assertEquals("Not a valid JSON", toast());
        // Resetting the toasts makes sure the next check sees a new toast, not the one from the
        // format attempt.
        ShadowToast.reset();
        viewer.binding.buttonModify.performClick();
        assertEquals("Not a valid JSON", toast());
        // Invalid JSON leaves the tree empty.
        assertEquals("", texts(viewer.binding.jsonView));

        Dialog link = linkDialog(viewer, " ");
        assertEquals("Enter a JSON link", toast());
        // A blank link is refused and the dialog stays open.
        assertTrue(link.isShowing());
        server.enqueue(new MockResponse().setResponseCode(404));
        linkDialog(viewer, server.url("/missing").toString());
        // A 404 reply arrives asynchronously and ends in an error toast.
        waitFor(() -> "Can't Import From this link".equals(toast()));
    }

    @Test
    public void encryptThenDecryptGivesTheInputBackWithBase64AndAes() {
        EncryptDecryptFragment cipher = openCipher();
        cipher.binding.editInput.setText("hello json");
        cipher.binding.buttonEncrypt.performClick();
        // Before AES is chosen, encrypting gives Base64 text of the input, and decrypting that
        // text restores the input.
        assertEquals("aGVsbG8ganNvbg==", cipher.binding.editOutput.getText().toString());
        cipher.binding.editInput.setText(cipher.binding.editOutput.getText());
        cipher.binding.buttonDecrypt.performClick();
        assertEquals("hello json", cipher.binding.editOutput.getText().toString());

        cipher.binding.radioAes.performClick();
        // Choosing AES reveals the cipher spinner and the key field.
        assertTrue(cipher.binding.layoutCipher.isShown() && cipher.binding.editSecretKey.isShown());
        cipher.binding.spinnerCipher.setSelection(1);
        // Sixteen ASCII characters make a 16-byte, 128-bit AES key.
        cipher.binding.editSecretKey.setText("0123456789abcdef");
        cipher.binding.editInput.setText("secret text");
        cipher.binding.buttonEncrypt.performClick();
        // The expected ciphertext is fixed, so this key, spinner choice and input must give the
        // same output on every run.
        assertEquals("h5iPrRqX5L9ZJfVB8SsfeQ==", cipher.binding.editOutput.getText().toString());
        cipher.binding.editInput.setText(cipher.binding.editOutput.getText());
        cipher.binding.buttonDecrypt.performClick();
        assertEquals("secret text", cipher.binding.editOutput.getText().toString());
    }

    @Test
    public void encryptAndDecryptAskForTheKeyAndTheInput() {
        EncryptDecryptFragment cipher = openCipher();
        // Encrypting with no input shows a hint and nothing else.
        cipher.binding.buttonEncrypt.performClick();
        assertEquals("Enter the input text", toast());
        cipher.binding.radioAes.performClick();
        cipher.binding.editInput.setText("text");
        cipher.binding.buttonDecrypt.performClick();
        // In AES mode, input without a key is refused, and the output stays empty.
        assertEquals("Enter the secret key", toast());
        assertEquals("", cipher.binding.editOutput.getText().toString());
    }

    private static JsonViewActivity openViewer() {
        MainActivity main = startApp();
        click(main.binding.navigationView, "JSON Viewer");
        // The drawer click only records the intent for the viewer. The activity is built from that
        // intent on the next line.
        Intent started = shadowOf(main).getNextStartedActivity();
        JsonViewActivity viewer = Robolectric.buildActivity(JsonViewActivity.class, started).setup().get();
        // Idling runs the work that setup posted to the main looper, such as filling the options
        // menu.
        idle();
        return viewer;
    }

    private static EncryptDecryptFragment openCipher() {
        MainActivity main = startApp();
        // The cipher screen opens as a fragment in MainActivity, so it is read from the current
        // screen.
        click(main.binding.navigationView, "Encrypt / Decrypt");
        return (EncryptDecryptFragment) screen(main);
    }

    /** Opens the link dialog from the menu, types the link and presses OK. */
    private static Dialog linkDialog(JsonViewActivity viewer, String url) {
        shadowOf(viewer).clickMenuItem(R.id.menu_download);
        // The most recent dialog is the one the menu item just opened.
        Dialog link = dialog();
        ((EditText) link.findViewById(R.id.etLink)).setText(url);
        link.findViewById(R.id.btnOk).performClick();
        // Idling lets the OK handling and any download start run before the caller checks the
        // dialog or the view.
        idle();
        return link;
    }

    /** The text of the app's latest toast (a custom view with R.id.text), or null. */
    private static String toast() {
        // A toast posted from queued work appears only after the looper idles. The result is null
        // when no toast has been shown.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }
}
