/*
 * Concrete Room database for the History, CollectionTab and ApiRequestTab tables, built from the
 * pieces Room asks for when the database is created and opened. Room calls createOpenHelper, whose
 * delegate creates the tables on a fresh file and checks their shape on later opens. On each open
 * the delegate also records the live connection and starts invalidation tracking over the same
 * three tables. getDao lazily builds one DAO bound to this instance. The remaining overrides
 * report no auto-migrations, specs or type converters.
 */
package com.ab.apiclient.database;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.storage.db.AppDao;
import app.storage.db.AppDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written only under the lock in getDao; volatile lets the unlocked read there see either null
     * or a fully built DAO.
     */
    public volatile AppDao _appDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views, so only writes to
        // the three named tables are tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "History", "CollectionTab", "ApiRequestTab");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version; Room accepts a stored identity hash equal to
        // either of the two strings passed after the delegate, otherwise opening fails.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT stops SQLite from reusing ids of deleted rows; is_fcm and
                // collection_id are NOT NULL here and must stay so in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `date_time` TEXT, `is_fcm` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_postman_id` TEXT, `name` TEXT, `schema` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiRequestTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `collection_id` INTEGER NOT NULL)");
                // INSERT OR REPLACE always writes the same id, so this table keeps a single hash
                // row however often createAllTables runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to RoomOpenHelper below, where the same literal
                // appears.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f7436b9eb301de1e7a441add448938')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is not dropped; on a destructive upgrade Room calls
                // createAllTables next, which rebuilds the tables and overwrites the hash row.
                _db.execSQL("DROP TABLE IF EXISTS `History`");
                _db.execSQL("DROP TABLE IF EXISTS `CollectionTab`");
                _db.execSQL("DROP TABLE IF EXISTS `ApiRequestTab`");
                // The loop only checks each callback for null, throwing NullPointerException on
                // the first null entry; no callback method is called.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Same null check as in dropAllTables, with no other effect on the callbacks.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Runs on every open, before any callback work, so the base class and invalidation
                // tracker use this connection.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int _size = list.size();
                    // For each non-null callback the WorkDatabase prune SQL runs once in its own
                    // transaction: two callbacks run it twice, none never; endTransaction in
                    // finally rolls back if execSQL throws.
                    for (int _i = 0; _i < _size; _i++) {
                        if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                        _db.beginTransaction();
                        try {
                            _db.execSQL(WorkDatabase.getPruneSQL());
                            _db.setTransactionSuccessful();
                        } finally {
                            _db.endTransaction();
                        }
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Room runs this after migrations; it removes any FTS sync triggers left in the
                // file.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Tables are checked in order and the first mismatch is returned with its expected and
            // found descriptions, so later tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column entry must describe the same column as the CREATE TABLE statement in
                // createAllTables. Any difference, such as NOT NULL, fails the check.
                HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(4);
                // Arguments are name, SQL type, not-null flag, primary-key position (1 for id, 0
                // for every other column), default value (none) and how the column was created.
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsHistory.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, 1));
                _columnsHistory.put("is_fcm", new TableInfo.Column("is_fcm", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHistory = new HashSet<>(0);
                TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                // TableInfo.read describes the table as it exists in the open file, so a missing,
                // extra or retyped column makes the comparison fail.
                TableInfo _existingHistory = TableInfo.read(_db, "History");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "History(com.ab.apiclient.database.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
                }
                HashMap<String, TableInfo.Column> _columnsCollectionTab = new HashMap<>(4);
                _columnsCollectionTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCollectionTab.put("_postman_id", new TableInfo.Column("_postman_id", "TEXT", false, 0, null, 1));
                _columnsCollectionTab.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCollectionTab.put("schema", new TableInfo.Column("schema", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCollectionTab = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCollectionTab = new HashSet<>(0);
                TableInfo _infoCollectionTab = new TableInfo("CollectionTab", _columnsCollectionTab, _foreignKeysCollectionTab, _indicesCollectionTab);
                TableInfo _existingCollectionTab = TableInfo.read(_db, "CollectionTab");
                if (!_infoCollectionTab.equals(_existingCollectionTab)) {
                    return new RoomOpenHelper.ValidationResult(false, "CollectionTab(com.ab.apiclient.database.CollectionTab).\n Expected:\n" + _infoCollectionTab + "\n Found:\n" + _existingCollectionTab);
                }
                // Requests point at a collection only through collection_id; no foreign key or
                // index is declared, so deleting a CollectionTab row leaves its requests in place.
                HashMap<String, TableInfo.Column> _columnsApiRequestTab = new HashMap<>(3);
                _columnsApiRequestTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsApiRequestTab.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsApiRequestTab.put("collection_id", new TableInfo.Column("collection_id", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysApiRequestTab = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesApiRequestTab = new HashSet<>(0);
                TableInfo _infoApiRequestTab = new TableInfo("ApiRequestTab", _columnsApiRequestTab, _foreignKeysApiRequestTab, _indicesApiRequestTab);
                TableInfo _existingApiRequestTab = TableInfo.read(_db, "ApiRequestTab");
                if (!_infoApiRequestTab.equals(_existingApiRequestTab)) {
                    return new RoomOpenHelper.ValidationResult(false, "ApiRequestTab(com.ab.apiclient.database.ApiRequestTab).\n Expected:\n" + _infoApiRequestTab + "\n Found:\n" + _existingApiRequestTab);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "22f7436b9eb301de1e7a441add448938", "b50070d269d8929fc5216687cafab2b8");
        Context context = configuration.context;
        String id = configuration.name;
        // A null context fails with IllegalArgumentException and never reaches configuration.sqliteOpenHelperFactory.
        if (context != null) {
            // The false argument is the helper's no-backup-directory flag.
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, id, _openCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist, so the spec map is not used.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // AppDao maps to an empty list, meaning it needs no type converters.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AppDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.ab.apiclient.database.AppDatabase
    public AppDao getDao() {
        // Fast path without locking once the DAO exists; the second check inside the lock stops
        // two threads that both saw null from building two DAOs.
        if (this._appDao != null) {
            return this._appDao;
        }
        synchronized (this) {
            if (this._appDao == null) {
                this._appDao = new AppDaoImpl(this);
            }
        }
        return this._appDao;
    }
}
