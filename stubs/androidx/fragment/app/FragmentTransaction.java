// Stand-in for androidx FragmentTransaction. mName is the back stack entry name.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;

    /** op 1 = add. */
    public abstract void doAddOp(int containerId, Fragment fragment, String tag, int op);

    public abstract FragmentTransaction replace(int containerId, Fragment fragment);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();
}
