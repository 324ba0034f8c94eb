// Stand-in for androidx.room DatabaseConfiguration: what the generated class needs to create its open helper.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
    }
}
