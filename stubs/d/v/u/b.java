// Stand-in for androidx.room.migration Migration (d.v.u.b). The app has none (its schema is at version 1).
package d.v.u;

public abstract class b {
}
