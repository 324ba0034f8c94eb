// Stand-in for androidx BackStackRecord (short name a): collects the add/replace operations and on commit runs them
// as one framework android.app.FragmentTransaction, executed at once (executePendingTransactions) so the new screen
// is in place when the caller continues. A commit that fails (state already saved) leaves nothing half done, so
// d() can still commit the same operations allowing state loss.
package d.o.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class a extends j0 {
    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();

    /** One operation: cmd 1 = add, 2 = replace. */
    private record Op(int cmd, int containerId, Fragment fragment, String tag) {
    }

    public a(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void e(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(op, containerId, fragment, tag));
    }

    @Override
    public j0 f(int containerId, Fragment fragment) {
        ops.add(new Op(2, containerId, fragment, null));
        return this;
    }

    @Override
    public int c() {
        return commit(false);
    }

    @Override
    public int d() {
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
        if (g) {
            transaction.addToBackStack(i);
        }
        int id = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        manager.manager.executePendingTransactions();
        return id;
    }
}
