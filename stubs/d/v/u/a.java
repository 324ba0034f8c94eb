// Stand-in for androidx.room.migration AutoMigrationSpec (d.v.u.a). The app declares none.
package d.v.u;

public interface a {
}
