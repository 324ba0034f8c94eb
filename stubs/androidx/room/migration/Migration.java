// Stand-in for androidx.room.migration Migration. The app has none (its schema is at version 1).
package androidx.room.migration;

public abstract class Migration {
}
