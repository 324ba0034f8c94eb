// Stand-in for androidx.room InvalidationTracker (d.v.n): knows the database's tables and the opened database.
// The app registers no table observers, so there is nothing to notify.
package d.v;

import java.util.Map;
import java.util.Set;

public class n {
    public final p owner;
    public final String[] tableNames;
    public volatile d.x.a.b database;

    public n(p owner, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.owner = owner;
        this.tableNames = tableNames;
    }
}
