/*
 * Room database type that declares one abstract method returning the app's data-access object.
 */
package com.ab.apiclient.database;

import app.storage.db.AppDao;

import androidx.room.RoomDatabase;

public abstract  class AppDatabase extends RoomDatabase {
    abstract  public AppDao getDao();
}
