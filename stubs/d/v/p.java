// Stand-in for androidx.room RoomDatabase (d.v.p) with its Callback (p.b) and Builder (p.a): the generated
// <Database>_Impl class creates the open helper; the database file is opened on first use.
package d.v;

import android.content.Context;
import android.database.Cursor;

import d.x.a.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class p {
    /** The open database, set by the generated class when the file is opened. */
    public volatile d.x.a.b a_5;
    /** Callbacks added on the builder (none are added in this app). */
    public List<b> f;
    private c_2 openHelper;

    /** createInvalidationTracker: never asked for here, as the app registers no table observers (see d.v.n). */
    public abstract n d();

    /** createOpenHelper */
    public abstract c_2 e(g_2 configuration);

    /** getAutoMigrations */
    public abstract List<d.v.u.b> g(Map<Class<? extends d.v.u.a>, d.v.u.a> autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<? extends d.v.u.a>> h();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> i();

    /** internalInitInvalidationTracker: called when the database file has been opened; there is no tracker to start. */
    public void m(d.x.a.b db) {
    }

    public c_2 getOpenHelper() {
        return openHelper;
    }

    /** DBUtil.dropFtsSyncTriggers: drops the triggers Room adds to keep FTS tables in sync with their content tables. */
    public static void dropFtsSyncTriggers(d.x.a.b db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[]{"trigger"})) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** RoomDatabase.Callback */
    public abstract static class b {
    }

    /** RoomDatabase.Builder */
    public static class a<T extends p> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** build: creates the generated klass.getName() + "_Impl" class and its open helper. */
        @SuppressWarnings("unchecked")
        public T b() {
            String implName = klass.getName() + "_Impl";
            T db;
            try {
                db = (T) Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + implName, e);
            }
            ((p) db).openHelper = db.e(new g_2(context, name, c_2::new));
            return db;
        }
    }
}
