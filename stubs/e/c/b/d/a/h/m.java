// Stand-in for Play Core's Task (short name e.c.b.d.a.h.m): a task completed with a result.
// d(..) = addOnSuccessListener, c(..) = addOnFailureListener; listeners run on the given executor.
package e.c.b.d.a.h;

import com.google.android.play.core.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public class m<T> {

    private final T result;

    public m(T result) {
        this.result = result;
    }

    public m<T> d(Executor executor, b listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }

    public m<T> c(Executor executor, OnFailureListener listener) {
        // The task succeeded, so its failure listeners are never called.
        return this;
    }
}
