// Stand-in for androidx ActionBar (short name b). h() = onDestroy, n(CharSequence) = setTitle.
package d.b.k;

public abstract class b {
    /** onDestroy(): the bar is being replaced. */
    public void h() {
    }

    /** setTitle(title). */
    public abstract void n(CharSequence title);

    /** Rebuilds the options menu; false when the bar leaves that to the window. */
    public abstract boolean invalidateOptionsMenu();
}
