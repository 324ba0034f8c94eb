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

    /** getChildCount: the row views the list holds. */
    public int y() {
        return recyclerView.getChildCount();
    }

    /** getItemCount: the adapter's item count. */
    public int I() {
        return recyclerView.getAdapter().getItemCount();
    }

    /** findFirstVisibleItemPosition: every row is laid out, so the first row, or -1 when there is none. */
    public int j1() {
        return recyclerView.getChildCount() > 0 ? 0 : -1;
    }
}
