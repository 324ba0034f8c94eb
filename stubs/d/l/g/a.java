// Stand-in for the databinding library's R.id (d.l.g.a): dataBinding is the View.setTag(int, Object) key under which
// a root view keeps its binding. A tag key must be shaped like an app resource id (package byte 0x7f). 0x7f0fffff
// would be entry 0xffff of resource type 0x0f, which this app's resources never reach, so it names no other id.
package d.l.g;

public class a {
    public static final int dataBinding = 0x7f0fffff;
}
