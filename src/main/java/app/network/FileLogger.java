/*
 * Log sink for OkHttp's logging interceptor. It appends each line, prefixed with a millisecond
 * timestamp, to log.txt in the app cache directory. The writers are kept on a shared AppLogger
 * instance, so the file is opened once and reused across calls.
 */
package app.network;

import android.util.Log;

import app.prefs.AppLogger;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String str) {
        if (AppLogger.instance == null) {
            AppLogger.instance = new AppLogger();
        }
        AppLogger logger = AppLogger.instance;
        // Concatenation turns a null line into the text null.
        String message = str + "";
        try {
            // log file lives in the app's cache directory and is appended to
            if (!(logger.logFile = new File(logger.context.getCacheDir(), "log.txt")).exists()) {
                logger.logFile.createNewFile();
            }
            if (logger.fileWriter == null) {
                logger.fileWriter = new FileWriter(logger.logFile.getAbsoluteFile(), true);
            }
            if (logger.writer == null) {
                logger.writer = new BufferedWriter(logger.fileWriter);
            }
            logger.writer.append(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(Calendar.getInstance().getTime()) + " "
                    + message + "\n");
            // Flushing after each line puts it on disk at once, since the writer is not closed
            // here.
            logger.writer.flush();
        } catch (Exception e) {
            // Exceptions are only written to logcat and are not rethrown to the interceptor.
            Log.e(logger.tag, "exe --: " + e.getMessage());
        }
    }
}
