/*
 * Tests the FCM sender screen and the messaging service that posts pushes as notifications. Before
 * each test, keytool makes a key pair and certificate for the FCM host in a PKCS12 file,
 * MockWebServer serves HTTPS with it behind a plain CONNECT, the JVM trust store is set to that
 * file, and the default ProxySelector sends all traffic to the server. The after method puts the
 * proxy selector and properties back and stops the server. In the send test, the first queued
 * response answers the CONNECT and switches the socket to TLS, and the second answers the POST, so
 * the enqueue order matters.
 */
package com.ab.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.response.FcmFragment;
import app.api.response.HistoryFragment;
import app.api.response.ResponseFragment;
import app.storage.db.ApiRequest;
import app.storage.db.Collection;

import com.ab.apiclient.models.ApiModel;
import com.ab.apiclient.network.MyFirebaseMessagingService;
import com.ab.apiclient.ui.MainActivity;
import com.ab.apiclient.ui.Splash;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The FCM sender (drawer "FCM Notification") and the messaging service that posts pushes. */
public class FcmTest extends AppTest {

    /**
     * Each test instance gets a fresh server, started in routeThroughProxy and shut down in
     * restoreNetwork.
     */
    private final MockWebServer proxy = new MockWebServer();
    /**
     * Saved when the test instance is built, so restoreNetwork can put back the selector that was
     * in effect before.
     */
    private final ProxySelector systemProxies = ProxySelector.getDefault();

    /**
     * Every test sends the JVM's HTTP through the proxy on this machine, so the fixed FCM URL is
     * never reached; the proxy ends the tunnel with a certificate for the FCM host made here and
     * trusted through the JVM's trust store.
     */
    @Before
    public void routeThroughProxy() throws Exception {
        File store = new File(MyApp.instance.getCacheDir(), "proxy.p12");
        // keytool is run from the running JDK. The subject and the DNS alternative name both name
        // the FCM host, so the tunnelled connection's certificate matches it, and the certificate
        // is valid for two days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "fcm",
                "-keyalg", "RSA", "-dname", "CN=fcm.googleapis.com", "-ext", "san=dns:fcm.googleapis.com",
                "-validity", "2").inheritIO().start();
        // A nonzero exit code means the store was not written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // With tunnelProxy set to true, the server reads the CONNECT in plain text and starts TLS
        // only when a response asks for it.
        proxy.useHttps(tls.getSocketFactory(), true);
        proxy.start();
        // The same file holds the certificate, so it also serves as the trust store.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // ProxySelector.of returns a selector that sends every URI to this one address.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(proxy.getHostName(), proxy.getPort())));
    }

    @After
    public void restoreNetwork() throws Exception {
        // Restores the earlier network settings so later tests are not routed through this test's
        // proxy.
        ProxySelector.setDefault(systemProxies);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        proxy.shutdown();
    }

    @Test
    public void sendPostsTheMessageThroughTheProxyAndHistoryRefillsTheForm() throws Exception {
        MainActivity main = startApp();
        FcmFragment fcm = openFcm(main);
        fcm.binding.layoutAddNotification.performClick();
        idle();
        View row = fcm.binding.recyclerNotification.getChildAt(2);
        ((EditText) row.findViewById(R.id.etKey)).setText("sound");
        ((EditText) row.findViewById(R.id.etValue)).setText("default");
        // Answers the CONNECT and then upgrades the socket to TLS, so the POST can follow on the
        // same connection.
        proxy.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        proxy.enqueue(new MockResponse().setBody("{\"success\":1}"));

        fcm.binding.buttonSend.performClick();
        idle();
        ResponseFragment response = (ResponseFragment) screen(main);
        // The first recorded request is the tunnel to port 443, and the second is the real POST
        // inside it.
        assertEquals("CONNECT fcm.googleapis.com:443 HTTP/1.1", proxy.takeRequest(10, TimeUnit.SECONDS).getRequestLine());
        RecordedRequest post = proxy.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /fcm/send", post.getMethod() + " " + post.getPath());
        assertEquals("key=server-key", post.getHeader("Authorization"));
        JSONObject body = new JSONObject(post.getBody().readUtf8());
        assertEquals("device-token", body.getString("to"));
        assertEquals("{\"title\":\"API Client\",\"body\":\"Api Client test body message\",\"sound\":\"default\"}",
                body.getJSONObject("notification").toString());
        waitFor(() -> response.binding.tvStatus.getText().toString().startsWith("200")
                && MyApp.getDatabase().getDao().getHistory(1, 0, 30).size() == 1);

        main.onBackPressed();
        idle();
        // Clearing the form first shows that the key, token and third field come back from history
        // rather than staying from before.
        shadowOf(main).clickMenuItem(R.id.menu_clear_request);
        shadowOf(main).clickMenuItem(R.id.menu_history);
        HistoryFragment history = (HistoryFragment) screen(main);
        waitFor(() -> history.binding.recyclerHistory.getChildCount() == 1);
        history.binding.recyclerHistory.getChildAt(0).performClick();
        idle();
        assertSame(fcm, screen(main));
        assertEquals("server-key", fcm.binding.editApiKey.getText().toString());
        assertEquals("device-token", fcm.binding.editToken.getText().toString());
        assertEquals(3, fcm.notificationAdapter.headers.size());
        assertEquals("default", fcm.notificationAdapter.headers.get(2).value);
    }

    @Test
    public void saveStoresTheMessageInANewCollection() throws Exception {
        MainActivity main = startApp();
        openFcm(main);
        shadowOf(main).clickMenuItem(R.id.menu_save);
        Dialog save = dialog();
        ((EditText) save.findViewById(R.id.etRequestName)).setText("Welcome push");
        ((EditText) save.findViewById(R.id.etNewCollection)).setText("Pushes");
        save.findViewById(R.id.btnOk).performClick();
        waitFor(() -> !save.isShowing());
        List<Collection> collections = MyApp.getDatabase().getDao().getAllCollections();
        assertEquals("Pushes", collections.get(0).name);
        ApiRequest stored = MyApp.getDatabase().getDao().getApiRequestsByCollection(collections.get(0).id).get(0);
        ApiModel model = new Gson().fromJson(stored.data, ApiModel.class);
        assertEquals("Welcome push", model.name);
        assertEquals("https://fcm.googleapis.com/fcm/send", model.request.url.raw);
        assertEquals("key=server-key", model.request.getHeaders().get("Authorization"));
        assertEquals("device-token", new JSONObject(model.request.body.rowData).getString("to"));
    }

    @Test
    public void sendAsksForTheKeyTheTokenAndValidCustomJson() {
        MainActivity main = startApp();
        FcmFragment fcm = openFcm(main);
        fcm.binding.editApiKey.setText(" ");
        fcm.binding.buttonSend.performClick();
        assertEquals("Enter the server key", toast());
        fcm.binding.editApiKey.setText("server-key");
        fcm.binding.editToken.setText("");
        fcm.binding.buttonSend.performClick();
        assertEquals("Enter the FCM token or topic", toast());

        fcm.binding.radioCustom.performClick();
        assertEquals(View.VISIBLE, fcm.binding.layoutCustom.getVisibility());
        assertEquals(View.GONE, fcm.binding.cardTopic.getVisibility());
        fcm.binding.editJsonData.setText("{\"to\": ");
        assertEquals(View.GONE, fcm.binding.textFormatJson.getVisibility());
        fcm.binding.buttonSend.performClick();
        assertEquals("Please Provide Valid JSON", toast());
        assertSame(fcm, screen(main));
    }

    @Test
    public void deliveredPushesPostNotifications() {
        // One push carries notification title and body extras, and the other carries only a data
        // field. The data-only push is shown with the title "data" and the map's text,
        // "{score=5}". Both use default_channel, and the first posted one opens Splash through an
        // immutable activity PendingIntent.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "From the server");
        // startCommand hands the intent to the service, and each push gets its own start id.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("score", "5");
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 2);

        NotificationManager manager = (NotificationManager) MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Map<String, String> shown = new HashMap<>();
        for (Notification notification : posted) {
            shown.put(notification.extras.getString(Notification.EXTRA_TITLE),
                    notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("default_channel", notification.getChannelId());
        }
        assertEquals(Map.of("Hello", "From the server", "data", "{score=5}"), shown);
        PendingIntent tap = posted.get(0).contentIntent;
        assertTrue(shadowOf(tap).isActivity() && shadowOf(tap).isImmutable());
        assertEquals(Splash.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    /** Opens the FCM screen from the drawer and types the server key and the device token. */
    private static FcmFragment openFcm(MainActivity main) {
        click(main.binding.navigationView, "FCM Notification");
        FcmFragment fcm = (FcmFragment) screen(main);
        fcm.binding.editApiKey.setText("server-key");
        fcm.binding.editToken.setText("device-token");
        return fcm;
    }

    private static String toast() {
        // idle() first lets a toast posted from the click be shown. Only the latest toast is
        // returned, or null when none was shown.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }
}
