// Stand-in for the databinding library's R: id.dataBinding is the View.setTag(int, Object) key under which a root
// view keeps its binding. A tag key must be shaped like an app resource id (package byte 0x7f). 0x7f0fffff would be
// entry 0xffff of resource type 0x0f, which this app's resources never reach, so it names no other id.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = 0x7f0fffff;
    }
}
