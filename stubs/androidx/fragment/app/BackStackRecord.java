// Stand-in for androidx BackStackRecord: collects the add/replace operations and on commit runs them
// as one framework android.app.FragmentTransaction, executed at once (executePendingTransactions) so the new screen
// is in place when the caller continues. A commit that fails (state already saved) leaves nothing half done, so
// commitAllowingStateLoss() can still commit the same operations.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();

    /** One operation: cmd 1 = add, 2 = replace. */
    private record Op(int cmd, int containerId, Fragment fragment, String tag) {
    }

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(op, containerId, fragment, tag));
    }

    @Override
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(2, containerId, fragment, null));
        return this;
    }

    @Override
    public int commit() {
        return commit(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commit(true);
    }

    private int commit(boolean allowStateLoss) {
        android.app.FragmentTransaction transaction = manager.manager.beginTransaction();
        for (Op op : ops) {
            if (op.cmd == 2) {
                transaction.replace(op.containerId, op.fragment, op.tag);
            } else {
                transaction.add(op.containerId, op.fragment, op.tag);
            }
        }
        if (mAddToBackStack) {
            transaction.addToBackStack(mName);
        }
        int id = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        manager.manager.executePendingTransactions();
        return id;
    }
}
