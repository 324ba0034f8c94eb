package d.z;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.widget.EditText;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;

import app.network.FileLogger;
import app.network.TrustAllHostnameVerifier;
import app.network.TrustAllManager;
import app.prefs.ConfirmDialogAltListener;
import app.prefs.ConfirmDialogListener;
import app.prefs.DialogCallback;
import app.prefs.DialogDismissAltListener;
import app.prefs.DialogDismissListener;
import app.prefs.DialogDismissNoopListener;
import app.prefs.DialogDismissSimpleListener;
import app.prefs.PrefsManager;
import app.ui.ToolbarActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The app's static helpers: the Retrofit builder, the common dialogs, dates, Base64 and file copy.
 */
public class Utils {

    /**
     * Builds the Retrofit instance for ApiService over an OkHttp client set up from the Settings
     * screen. isDownload is true for the app's own downloads (collection import, JSON download)
     * and false for the user's request: all of them use the timeouts, redirect and SSL settings,
     * but only the user's request is cached in response/ and written to the request log
     * (cacheDir/log.txt) that the response screen saves and shares.
     */
    public static Retrofit getRetrofit(boolean isDownload) {
        PrefsManager prefs = PrefsManager.getInstance(MyApp.instance);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(prefs.getInt("TIMEOUT_CONNECTION", 10), TimeUnit.SECONDS)
                .readTimeout(prefs.getInt("TIMEOUT_READ", 10), TimeUnit.SECONDS)
                .writeTimeout(prefs.getInt("TIMEOUT_WRITE", 10), TimeUnit.SECONDS);
        // Redirects default to on, as on the Settings screen.
        boolean followRedirects = PrefsManager.prefs.getBoolean("AUTO_FOLLOW_REDIRECTS", true);
        builder.followRedirects(followRedirects).followSslRedirects(followRedirects);
        if (prefs.getBoolean("IS_DISABLE_SSL")) {
            try {
                TrustAllManager trustManager = new TrustAllManager();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                builder.hostnameVerifier(new TrustAllHostnameVerifier());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!isDownload) {
            if (prefs.getBoolean("IS_CACHE_REQUEST")) {
                builder.cache(new Cache(new File(MyApp.instance.getCacheDir(), "response"), 10 * 1024 * 1024));
            }
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new FileLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Every ApiService call passes its full URL with @Url, so the base URL is never used.
        // Callbacks run on the main thread, as Retrofit does on Android.
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(builder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Yes/No confirmation. Yes hands the dialog to cb (or just closes it when cb is null).
     */
    public static void showConfirmDialog(Context ctx, String message, DialogCallback cb) {
        new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton(ctx.getString(R.string.strYes), new ConfirmDialogListener(cb))
                .setNegativeButton(ctx.getString(R.string.strNo), new DialogDismissListener())
                .show();
    }

    /**
     * Same as the confirmation above, with the caller's button labels.
     */
    public static void showConfirmDialog(Context ctx, String message, String positiveText, String negativeText, DialogCallback cb) {
        new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton(positiveText, new ConfirmDialogAltListener(cb))
                .setNegativeButton(negativeText, new DialogDismissAltListener())
                .show();
    }

    /**
     * A message with an OK button.
     */
    public static void showMessageDialog(Context ctx, String message) {
        new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogDismissSimpleListener())
                .show();
    }

    /**
     * The notice shown when a network action finds no connection.
     */
    public static void showNoInternetDialog(Context ctx) {
        new AlertDialog.Builder(ctx)
                .setTitle("No Internet Connection")
                .setMessage("Check your network connection and try again.")
                .setPositiveButton(android.R.string.ok, new DialogDismissNoopListener())
                .show();
    }

    /**
     * A text prompt: the field shows hint and starts with initialText; the positive button hands
     * the dialog and the entered text to cb.onPrompt.
     */
    public static void showPromptDialog(Context ctx, String title, String positiveText, String hint, String initialText, DialogCallback cb) {
        EditText input = new EditText(ctx);
        input.setHint(hint);
        input.setText(initialText);
        new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(positiveText, (dialog, which) -> cb.onPrompt(dialog, input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, new DialogDismissListener())
                .show();
    }

    /**
     * The current date and time in the given pattern.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String formatDate(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /**
     * The name to show for a form-data file: a content:// URI's display name, otherwise the last
     * part of the path.
     */
    public static String getFileName(String src) {
        Uri uri = Uri.parse(src);
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = MyApp.instance.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            return uri.getLastPathSegment();
        }
        return new File(src).getName();
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * Copies source into the document the user chose (an ACTION_CREATE_DOCUMENT result) and says
     * whether it worked.
     */
    public static void copyFileToUri(File source, Uri target) {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = MyApp.instance.getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            ToolbarActivity.showToast(MyApp.instance, "Saved Successfully");
        } catch (Exception e) {
            e.printStackTrace();
            ToolbarActivity.showToast(MyApp.instance, "Error In Saving File");
        }
    }

    /**
     * MainActivity's one-time start-up call, made right after its toolbar is set up. Nothing in the
     * app depends on a start-up step here (the ads stand-in needs no SDK start), so it does nothing.
     */
    public static void init(Activity activity) {
    }
}
