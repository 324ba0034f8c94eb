package com.ab.apiclient;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.ab.apiclient.database.AppDatabase;

import d.b.k.n;
import d.t.a;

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
        if(database == null) database = (AppDatabase) n.f_2.y(instance,AppDatabase.class, "apiclient.db").b();
        return database;
    }

    /**
     * Throws NullPointerException before onCreate runs, and returns null when shared storage is
     * unavailable.
     */
    public static File getExternalCacheDirectory(){
        return instance.getExternalCacheDir();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.f(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


}
