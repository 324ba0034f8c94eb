// Stand-in for Play Billing's AcknowledgePurchaseParams (short name e.b.a.a.a): field a = purchase token.
package e.b.a.a;

public class a {

    public String a;

    public a(Object unused) {
    }
}
