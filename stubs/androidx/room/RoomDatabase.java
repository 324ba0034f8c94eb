// Stand-in for androidx.room RoomDatabase with its Callback and Builder: the generated
// <Database>_Impl class creates the open helper; the database file is opened on first use.
package androidx.room;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    /** The open database, set by the generated class when the file is opened. */
    public volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks added on the builder (none are added in this app). */
    public List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper openHelper;

    /** Never asked for here, as the app registers no table observers (see InvalidationTracker). */
    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /** Called when the database file has been opened; there is no tracker to start. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public abstract static class Callback {
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Creates the generated klass.getName() + "_Impl" class and its open helper. */
        @SuppressWarnings("unchecked")
        public T build() {
            String implName = klass.getName() + "_Impl";
            T db;
            try {
                db = (T) Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + implName, e);
            }
            ((RoomDatabase) db).openHelper = db.createOpenHelper(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new));
            return db;
        }
    }
}
