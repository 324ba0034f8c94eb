// Stand-in for androidx Fragment: the framework's android.app.Fragment, whose FragmentManager drives the lifecycle
// and routes startActivityForResult results back to onActivityResult through the Activity.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
