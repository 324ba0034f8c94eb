// Stand-in for Play Core's AppUpdateInfo (short name e.c.b.d.a.a.a); q is its implementation.
package e.c.b.d.a.a;

public abstract class a {
}
