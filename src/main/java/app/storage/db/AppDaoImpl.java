/*
 * Each method gets the database through db() and either runs one statement or reads a cursor into
 * new row objects, so every call stands alone with no transaction spanning calls. Cursors close
 * through try-with-resources, and both history reads share queryHistory, which maps columns by
 * name.
 */
package app.storage.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AppDao over the database that AppDatabase_Impl opens (its tables are created there). Every
 * value goes into the SQL as a parameter.
 */
public class AppDaoImpl implements AppDao {
    /**
     * Owner of the open helper that db() asks for the database on every call.
     */
    public final RoomDatabase database;

    public AppDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /** The open database; the first call opens the file (creating the tables of a new one). */
    private SupportSQLiteDatabase db() {
        // Asked for on every call instead of held in a field, so each statement uses whatever
        // database the helper returns at that moment.
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public History getHistory(String data) {
        // LIMIT 1 with no ORDER BY: if several rows hold equal data, SQLite picks which one comes
        // back.
        List<History> rows = queryHistory("SELECT * FROM History WHERE data = ? LIMIT 1", data);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<History> getHistory(int isFcm, int offset, int limit) {
        // Values bind in placeholder order, so limit comes before offset: getHistory(0, 20, 20)
        // binds is_fcm 0, LIMIT 20, OFFSET 20, the second page of 20. id DESC orders rows that
        // share a date_time.
        return queryHistory("SELECT * FROM History WHERE is_fcm = ? ORDER BY date_time DESC, id DESC LIMIT ? OFFSET ?",
                isFcm, limit, offset);
    }

    @Override
    public long insert(History history) {
        ContentValues values = new ContentValues();
        values.put("data", history.data);
        values.put("date_time", history.dateTime);
        values.put("is_fcm", history.isFcm);
        // id is not written, so the database assigns it, and that new row id is returned.
        return db().insert("History", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Override
    public void update(History history) {
        // Overwrites all three columns of the row with history.id, so the object should come from
        // a read, as in send.
        db().execSQL("UPDATE History SET data = ?, date_time = ?, is_fcm = ? WHERE id = ?",
                new Object[]{history.data, history.dateTime, history.isFcm, history.id});
    }

    @Override
    public void deleteHistory(int id) {
        db().execSQL("DELETE FROM History WHERE id = ?", new Object[]{id});
    }

    @Override
    public void deleteBefore(String dateTime) {
        // "yyyy-MM-dd HH:mm:ss" texts sort in time order.
        db().execSQL("DELETE FROM History WHERE date_time < ?", new Object[]{dateTime});
    }

    @Override
    public void clearRequestHistory() {
        // 0 marks request rows and 1 FCM rows, the same flag History.isFcm holds.
        db().execSQL("DELETE FROM History WHERE is_fcm = ?", new Object[]{0});
    }

    @Override
    public void clearFcmHistory() {
        db().execSQL("DELETE FROM History WHERE is_fcm = ?", new Object[]{1});
    }

    @Override
    public List<Collection> getAllCollections() {
        List<Collection> rows = new ArrayList<>();
        // new Object[0] binds nothing; rows come back in id order.
        try (Cursor c = db().query("SELECT * FROM CollectionTab ORDER BY id", new Object[0])) {
            while (c.moveToNext()) {
                Collection row = new Collection();
                row.id = c.getInt(c.getColumnIndexOrThrow("id"));
                row.postmanId = c.getString(c.getColumnIndexOrThrow("_postman_id"));
                row.name = c.getString(c.getColumnIndexOrThrow("name"));
                row.schema = c.getString(c.getColumnIndexOrThrow("schema"));
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public long insertCollection(Collection collection) {
        ContentValues values = new ContentValues();
        values.put("_postman_id", collection.postmanId);
        values.put("name", collection.name);
        values.put("schema", collection.schema);
        return db().insert("CollectionTab", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Override
    public void renameCollection(String name, int id) {
        db().execSQL("UPDATE CollectionTab SET name = ? WHERE id = ?", new Object[]{name, id});
    }

    @Override
    public void deleteCollection(int id) {
        // Removes only the collection row; its requests stay until deleteApiRequestsByCollection
        // runs with the same id.
        db().execSQL("DELETE FROM CollectionTab WHERE id = ?", new Object[]{id});
    }

    @Override
    public List<ApiRequest> getApiRequestsByCollection(int collectionId) {
        List<ApiRequest> rows = new ArrayList<>();
        try (Cursor c = db().query("SELECT * FROM ApiRequestTab WHERE collection_id = ? ORDER BY id", new Object[]{collectionId})) {
            while (c.moveToNext()) {
                ApiRequest row = new ApiRequest();
                row.id = c.getInt(c.getColumnIndexOrThrow("id"));
                row.data = c.getString(c.getColumnIndexOrThrow("data"));
                row.collectionId = c.getInt(c.getColumnIndexOrThrow("collection_id"));
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public long insertApiRequest(ApiRequest apiRequest) {
        ContentValues values = new ContentValues();
        values.put("data", apiRequest.data);
        values.put("collection_id", apiRequest.collectionId);
        return db().insert("ApiRequestTab", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Override
    public void updateApiRequestData(String data, int id) {
        db().execSQL("UPDATE ApiRequestTab SET data = ? WHERE id = ?", new Object[]{data, id});
    }

    @Override
    public void deleteApiRequest(int id) {
        db().execSQL("DELETE FROM ApiRequestTab WHERE id = ?", new Object[]{id});
    }

    @Override
    public void deleteApiRequestsByCollection(int collectionId) {
        db().execSQL("DELETE FROM ApiRequestTab WHERE collection_id = ?", new Object[]{collectionId});
    }

    /**
     * args bind to the ? marks in order. getColumnIndexOrThrow throws if a column is missing, so
     * each query must return id, data, date_time and is_fcm.
     */
    private List<History> queryHistory(String sql, Object... args) {
        List<History> rows = new ArrayList<>();
        try (Cursor c = db().query(sql, args)) {
            while (c.moveToNext()) {
                History row = new History();
                row.id = c.getInt(c.getColumnIndexOrThrow("id"));
                row.data = c.getString(c.getColumnIndexOrThrow("data"));
                row.dateTime = c.getString(c.getColumnIndexOrThrow("date_time"));
                row.isFcm = c.getInt(c.getColumnIndexOrThrow("is_fcm"));
                rows.add(row);
            }
        }
        return rows;
    }
}
