// Stand-in for Google Mobile Ads' AdRequest (short name e.c.b.b.a.e_2); e_2.a is AdRequest.Builder and
// new e_2(builder) is builder.build().
package e.c.b.b.a;

public class e_2 {

    public e_2(a builder) {
    }

    public static class a {
    }
}
