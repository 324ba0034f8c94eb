// Stand-in for androidx.room InvalidationTracker (d.v.n). The app registers no table observers, so there is nothing
// to track or notify and the tracker keeps nothing.
package d.v;

import java.util.Map;
import java.util.Set;

public class n {
    public n(p owner, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
