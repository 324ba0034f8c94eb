// Stand-in for androidx FragmentManager: wraps the framework android.app.FragmentManager of an Activity or Fragment.
// Short-only members: V() = popBackStackImmediate, A(m, boolean) = enqueue a PopBackStackState m(name, id, flags),
// I() = back stack count, H(int) = findFragmentById, static N(int) = isLoggingEnabled.
package androidx.fragment.app;

import android.util.Log;

public class FragmentManager {
    /** The framework manager that does the work. */
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** isLoggingEnabled(level). */
    public static boolean N(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** popBackStackImmediate(). */
    public boolean V() {
        return manager.popBackStackImmediate();
    }

    /** enqueueAction: queues the pop that m describes; it runs with the next pending transactions. */
    public void A(m action, boolean allowStateLoss) {
        manager.popBackStack(action.name, action.flags);
    }

    /** getBackStackEntryCount(). */
    public int I() {
        return manager.getBackStackEntryCount();
    }

    /** findFragmentById(id). */
    public Fragment H(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    /** PopBackStackState: pops up to the entry with this name; flags 1 = POP_BACK_STACK_INCLUSIVE. The app pops by name (id -1). */
    public class m {
        public final String name;
        public final int flags;

        public m(String name, int id, int flags) {
            this.name = name;
            this.flags = flags;
        }
    }
}
