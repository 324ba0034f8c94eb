// Stand-in for androidx.sqlite SupportSQLiteDatabase (d.x.a.b): the open database, over android.database.sqlite.SQLiteDatabase.
package d.x.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class b {
    public final SQLiteDatabase database;

    public b(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    /** Runs a query with its arguments bound by type (long, double, String, byte[] or null). */
    public Cursor query(String sql, Object[] bindArgs) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, bindArgs);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    private static void bind(SQLiteQuery query, Object[] bindArgs) {
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            if (arg == null) {
                query.bindNull(i + 1);
            } else if (arg instanceof byte[]) {
                query.bindBlob(i + 1, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                query.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                query.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                query.bindLong(i + 1, (Boolean) arg ? 1 : 0);
            } else {
                query.bindString(i + 1, arg.toString());
            }
        }
    }
}
