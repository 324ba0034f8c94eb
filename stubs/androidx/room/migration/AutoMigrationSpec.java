// Stand-in for androidx.room.migration AutoMigrationSpec. The app declares none.
package androidx.room.migration;

public interface AutoMigrationSpec {
}
