// Stand-in for Play Core's OnSuccessListener (short name e.c.b.d.a.h.b): a(..) = onSuccess.
package e.c.b.d.a.h;

public interface b {
    void a(Object result);
}
