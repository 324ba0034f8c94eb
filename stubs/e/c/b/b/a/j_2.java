// Stand-in for Google Mobile Ads' LoadAdError (short name e.c.b.b.a.j_2); the app reads nothing from it.
package e.c.b.b.a;

public class j_2 {
}
