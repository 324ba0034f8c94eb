// Stand-in for Google Mobile Ads' LoadAdError (short name e.c.b.b.a.j_2).
package e.c.b.b.a;

public class j_2 {

    private final String message;

    public j_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
