// Stand-in for androidx FragmentManager: wraps the framework android.app.FragmentManager of an Activity.
package androidx.fragment.app;

import android.util.Log;

public class FragmentManager {
    /** The framework manager that does the work. */
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    /** Queues the pop that action describes; it runs with the next pending transactions. */
    public void enqueueAction(PopBackStackState action, boolean allowStateLoss) {
        manager.popBackStack(action.name, action.flags);
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    /** Pops up to the entry with this name; flags 1 = POP_BACK_STACK_INCLUSIVE. The app pops by name (id -1). */
    public class PopBackStackState {
        public final String name;
        public final int flags;

        public PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.flags = flags;
        }
    }
}
