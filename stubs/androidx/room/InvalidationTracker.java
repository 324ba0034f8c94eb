// Stand-in for androidx.room InvalidationTracker. The app registers no table observers, so there is nothing
// to track or notify and the tracker keeps nothing.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase owner, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
