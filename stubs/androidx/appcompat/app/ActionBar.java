// Stand-in for androidx ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** The bar is being replaced. */
    public void onDestroy() {
    }

    public abstract void setTitle(CharSequence title);

    /** Rebuilds the options menu; false when the bar leaves that to the window. */
    public abstract boolean invalidateOptionsMenu();
}
