// Stand-in for androidx FragmentTransaction (short name j0). Fields: h = mAllowAddToBackStack, g = mAddToBackStack,
// i = mName (the back stack entry name). e(containerId, fragment, tag, 1) = add, f(containerId, fragment) = replace,
// c() = commit, d() = commitAllowingStateLoss.
package d.o.d;

import androidx.fragment.app.Fragment;

public abstract class j0 {
    public boolean g;
    public boolean h = true;
    public String i;

    /** doAddOp(containerId, fragment, tag, op): op 1 = add. */
    public abstract void e(int containerId, Fragment fragment, String tag, int op);

    /** replace(containerId, fragment). */
    public abstract j0 f(int containerId, Fragment fragment);

    /** commit(). */
    public abstract int c();

    /** commitAllowingStateLoss(). */
    public abstract int d();
}
