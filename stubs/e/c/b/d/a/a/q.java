// Stand-in for Play Core's AppUpdateInfo implementation (short name e.c.b.d.a.a.q): c = updateAvailability
// (1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE).
package e.c.b.d.a.a;

public class q extends a {

    public final int c;

    public q(int updateAvailability) {
        c = updateAvailability;
    }
}
