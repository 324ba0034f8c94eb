// Stand-in for androidx LinearLayoutManager: gives the RecyclerView it is set on its orientation (1 = vertical,
// 0 = horizontal, as LinearLayout counts them) and reads its counts back. Rows are always laid out first to last;
// the app passes reverseLayout = false.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** The row views the list holds. */
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    /** The adapter's item count. */
    public int getItemCount() {
        return recyclerView.getAdapter().getItemCount();
    }

    /** Every row is laid out, so the first row, or -1 when there is none. */
    public int findFirstVisibleItemPosition() {
        return recyclerView.getChildCount() > 0 ? 0 : -1;
    }
}
