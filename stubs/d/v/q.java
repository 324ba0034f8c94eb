// Stand-in for androidx.room RoomOpenHelper (d.v.q) with its Delegate (q.a) and ValidationResult (q.b): creates the
// tables of a new database file and, on every open, checks the schema and the identity hash before handing over.
package d.v;

import android.database.Cursor;

import d.x.a.c_2;

public class q extends c_2.Callback {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public q(g_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(d.x.a.b db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(d.x.a.b db, int oldVersion, int newVersion) {
        // The schema has only ever had version 1, so no migration exists.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(d.x.a.b db) {
        b result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database schema does not match the app: " + result.expectedFoundMsg);
        }
        String found = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", new Object[]{42})) {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The database identity hash " + found + " does not match " + identityHash + ".");
        }
        delegate.d(db);
    }

    /** RoomOpenHelper.Delegate: the generated class's table code. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(d.x.a.b db);

        /** dropAllTables */
        public abstract void b(d.x.a.b db);

        /** onCreate */
        public abstract void c(d.x.a.b db);

        /** onOpen */
        public abstract void d(d.x.a.b db);

        /** onPreMigrate */
        public abstract void e(d.x.a.b db);

        /** onPostMigrate */
        public abstract void f(d.x.a.b db);

        /** onValidateSchema */
        public abstract b g(d.x.a.b db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
