package com.ab.apiclient.database;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.storage.db.AppDao;
import app.storage.db.AppDaoImpl;

import d.d0.z.h_2;
import d.v.g_2;
import d.v.n;
import d.v.p;
import d.v.q;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built AppDaoImpl.
     */
    public volatile AppDao _appDao;

    @Override
    public d.v.n d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match the three tables that are created and checked below.
        return new d.v.n(this, _shadowTablesMap, _viewTables, "History", "CollectionTab", "ApiRequestTab");
    }

    @Override
    public d.x.a.c_2 e(g_2 configuration) {
        q _openCallback = new q(configuration, new q.a(1) {

            @Override
            public void a(d.x.a.b _db) {
                // IF NOT EXISTS lets these statements run against a file where some tables already
                // exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `date_time` TEXT, `is_fcm` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_postman_id` TEXT, `name` TEXT, `schema` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiRequestTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `collection_id` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to q below, where the same literal
                // appears.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f7436b9eb301de1e7a441add448938')");
            }

            @Override
            public void b(d.x.a.b _db) {
                // Drops all three tables, so every stored row is lost.
                _db.execSQL("DROP TABLE IF EXISTS `History`");
                _db.execSQL("DROP TABLE IF EXISTS `CollectionTab`");
                _db.execSQL("DROP TABLE IF EXISTS `ApiRequestTab`");
                List<p.b> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (((p.b) AppDatabase_Impl.this.f.get(_i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(d.x.a.b _db) {
                List<p.b> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (((p.b) AppDatabase_Impl.this.f.get(_i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(d.x.a.b _db) {
                AppDatabase_Impl.this.a_5 = _db;
                AppDatabase_Impl.this.m(_db);
                List<p.b> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (((h_2) (p.b) AppDatabase_Impl.this.f.get(_i)) == null) {
                            throw null;
                        }
                        // Each run of the statement gets its own transaction, which is committed
                        // only if execSQL does not throw.
                        _db.beginTransaction();
                        try {
                            _db.execSQL(WorkDatabase.v());
                            _db.setTransactionSuccessful();
                        } finally {
                            _db.endTransaction();
                        }
                    }
                }
            }

            @Override
            public void e(d.x.a.b _db) {
            }

            @Override
            public void f(d.x.a.b _db) {
                androidx.appcompat.app.AppCompatDelegateImpl.f_2.A(_db);
            }

            @Override // d.v.q.a
            public q.b g(d.x.a.b _db) {
                // Each column entry must describe the same column as the CREATE TABLE statement in
                // a. Any difference, such as NOT NULL, fails the check.
                HashMap<String, d.v.v.b.a> _columnsHistory = new HashMap<>(4);
                _columnsHistory.put("id", new d.v.v.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("data", new d.v.v.b.a("data", "TEXT", false, 0, null, 1));
                _columnsHistory.put("date_time", new d.v.v.b.a("date_time", "TEXT", false, 0, null, 1));
                _columnsHistory.put("is_fcm", new d.v.v.b.a("is_fcm", "INTEGER", true, 0, null, 1));
                HashSet<d.v.v.b.b_2> _foreignKeysHistory = new HashSet<>(0);
                HashSet<d.v.v.b.d_2> _indicesHistory = new HashSet<>(0);
                d.v.v.b _infoHistory = new d.v.v.b("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                d.v.v.b _existingHistory = d.v.v.b.a(_db, "History");
                // The first table that does not match ends the check, and later tables are not
                // compared. The message carries both descriptions.
                if (!_infoHistory.equals(_existingHistory)) {
                    return new q.b(false, "History(com.ab.apiclient.database.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
                }
                HashMap<String, d.v.v.b.a> _columnsCollectionTab = new HashMap<>(4);
                _columnsCollectionTab.put("id", new d.v.v.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsCollectionTab.put("_postman_id", new d.v.v.b.a("_postman_id", "TEXT", false, 0, null, 1));
                _columnsCollectionTab.put("name", new d.v.v.b.a("name", "TEXT", false, 0, null, 1));
                _columnsCollectionTab.put("schema", new d.v.v.b.a("schema", "TEXT", false, 0, null, 1));
                HashSet<d.v.v.b.b_2> _foreignKeysCollectionTab = new HashSet<>(0);
                HashSet<d.v.v.b.d_2> _indicesCollectionTab = new HashSet<>(0);
                d.v.v.b _infoCollectionTab = new d.v.v.b("CollectionTab", _columnsCollectionTab, _foreignKeysCollectionTab, _indicesCollectionTab);
                d.v.v.b _existingCollectionTab = d.v.v.b.a(_db, "CollectionTab");
                if (!_infoCollectionTab.equals(_existingCollectionTab)) {
                    return new q.b(false, "CollectionTab(com.ab.apiclient.database.CollectionTab).\n Expected:\n" + _infoCollectionTab + "\n Found:\n" + _existingCollectionTab);
                }
                HashMap<String, d.v.v.b.a> _columnsApiRequestTab = new HashMap<>(3);
                _columnsApiRequestTab.put("id", new d.v.v.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsApiRequestTab.put("data", new d.v.v.b.a("data", "TEXT", false, 0, null, 1));
                _columnsApiRequestTab.put("collection_id", new d.v.v.b.a("collection_id", "INTEGER", true, 0, null, 1));
                HashSet<d.v.v.b.b_2> _foreignKeysApiRequestTab = new HashSet<>(0);
                HashSet<d.v.v.b.d_2> _indicesApiRequestTab = new HashSet<>(0);
                d.v.v.b _infoApiRequestTab = new d.v.v.b("ApiRequestTab", _columnsApiRequestTab, _foreignKeysApiRequestTab, _indicesApiRequestTab);
                d.v.v.b _existingApiRequestTab = d.v.v.b.a(_db, "ApiRequestTab");
                if (!_infoApiRequestTab.equals(_existingApiRequestTab)) {
                    return new q.b(false, "ApiRequestTab(com.ab.apiclient.database.ApiRequestTab).\n Expected:\n" + _infoApiRequestTab + "\n Found:\n" + _existingApiRequestTab);
                }
                // Reached only when all three tables match.
                return new q.b(true, null);
            }
        }, "22f7436b9eb301de1e7a441add448938", "b50070d269d8929fc5216687cafab2b8");
        Context context = configuration.b;
        String id = configuration.c;
        // A null context fails with IllegalArgumentException and never reaches configuration.a.
        if (context != null) {
            return configuration.a.a(new d.x.a.c_2.b(context, id, _openCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<d.v.u.b> g(Map<Class<? extends d.v.u.a>, d.v.u.a> map) {
        // Returns an empty fixed-size list, so adding to it throws UnsupportedOperationException.
        return Arrays.asList(new d.v.u.b[0]);
    }

    @Override
    public Set<Class<? extends d.v.u.a>> h() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // AppDao is registered with an empty list.
        _typeConvertersMap.put(AppDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.ab.apiclient.database.AppDatabase
    public AppDao getDao() {
        // Fast path without locking once the DAO exists.
        if (this._appDao != null) {
            return this._appDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing threads build only one AppDaoImpl.
            if (this._appDao == null) {
                this._appDao = new AppDaoImpl(this);
            }
        }
        return this._appDao;
    }
}
