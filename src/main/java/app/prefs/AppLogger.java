/*
 * Holder for logging state: the application context taken from MyApp.instance, writer fields
 * starting null, a log file, a tag and a static instance slot.
 */
package app.prefs;

import android.content.Context;

import com.ab.apiclient.MyApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class AppLogger {
    public Context context;
    public BufferedWriter writer = null;
    public FileWriter fileWriter = null;
    public File logFile;
    public static AppLogger instance;
    public String tag = "ApiClientLog";

    public AppLogger() {
        this.context = MyApp.instance;
    }
}
