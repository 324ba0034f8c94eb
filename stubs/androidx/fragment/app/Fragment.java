// Stand-in for androidx Fragment: the framework's android.app.Fragment, whose FragmentManager drives the lifecycle
// and routes startActivityForResult results back to onActivityResult through the Activity. The members the code
// knows only under short names are kept here: X = onAttach hook, f0 = onDestroy hook, u() = child fragment manager,
// v() = getContext(), O() = getTargetFragment(), field l = target request code.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** The target request code (mTargetRequestCode), kept in step with setTargetFragment. */
    public int l;

    /** onAttach hook, called once the fragment is attached to its context. */
    public void X(Context context) {
    }

    /** onDestroy hook, called when the fragment is destroyed. */
    public void f0() {
    }

    /** getChildFragmentManager(). */
    public FragmentManager u() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** getContext(). */
    public Context v() {
        return getContext();
    }

    /** getTargetFragment(). */
    public Fragment O() {
        return (Fragment) getTargetFragment();
    }

    @Override
    public void setTargetFragment(android.app.Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
        l = requestCode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        X(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f0();
    }
}
