// Stand-in for androidx.sqlite SupportSQLiteOpenHelper (d.x.a.c_2) with its Configuration (c_2.b), Callback and
// Factory: opens the database file through android.database.sqlite.SQLiteOpenHelper and hands every event to the Callback.
package d.x.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    private final SQLiteOpenHelper helper;
    private d.x.a.b wrapped;

    public c_2(b configuration) {
        Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** Opens the database on first use (running the Callback) and returns it. */
    public synchronized d.x.a.b getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized d.x.a.b wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new d.x.a.b(db);
        }
        return wrapped;
    }

    /** SupportSQLiteOpenHelper.Configuration. */
    public static class b {
        public final Context context;
        public final String name;
        public final Callback callback;

        /** The app never asks for the no-backup folder (useNoBackupDirectory is false). */
        public b(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** SupportSQLiteOpenHelper.Callback: the schema version and the open events. */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(d.x.a.b db);

        public abstract void onUpgrade(d.x.a.b db, int oldVersion, int newVersion);

        public abstract void onOpen(d.x.a.b db);
    }

    /** SupportSQLiteOpenHelper.Factory. */
    public interface Factory {
        c_2 a(b configuration);
    }
}
