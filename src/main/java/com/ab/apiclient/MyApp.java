package com.ab.apiclient;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.ab.apiclient.database.AppDatabase;

import androidx.multidex.MultiDex;
import androidx.room.Room;

import java.io.File;

public class MyApp extends Application {

    @SuppressLint("StaticFieldLeak")
    public static MyApp instance;
    public static AppDatabase database;

    /**
     * Builds the database on first use. This needs instance to be set in onCreate, so an earlier
     * call passes null.
     */
    public static AppDatabase getDatabase() {
        if(database == null) database = Room.databaseBuilder(instance,AppDatabase.class, "apiclient.db").build();
        return database;
    }

    /**
     * Throws NullPointerException before onCreate runs, and returns null when shared storage is
     * unavailable.
     */
    public static File getExternalCacheDirectory(){
        return instance.getExternalCacheDir();
    }

    /**
     * Folder for the files the user saves or shares (responses, request logs, exported
     * collections), created when missing. It lies under getFilesDir(), which the FileProvider's
     * files-path root covers.
     */
    public static File getStorageDir() {
        File dir = new File(instance.getFilesDir(), "exports");
        dir.mkdirs();
        return dir;
    }

    /**
     * Folder for the JSON viewer's working files (the shared and the saved JSON), created when
     * missing; also under getFilesDir().
     */
    public static File getAppDir() {
        File dir = new File(instance.getFilesDir(), "json");
        dir.mkdirs();
        return dir;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


}
