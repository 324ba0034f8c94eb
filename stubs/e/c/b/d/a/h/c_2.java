// Stand-in for Play Core's TaskExecutors (short name e.c.b.d.a.h.c_2): a = MAIN_THREAD, runs on the main looper.
package e.c.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class c_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
