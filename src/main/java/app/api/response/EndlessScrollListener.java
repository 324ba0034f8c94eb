/*
 * Asks the owning history list for its next page once a downward scroll brings the last loaded
 * item into view. It reads the fragment's layout manager and changes the fragment's shared paging
 * fields, hasMore and offset, before starting the load.
 */
package app.api.response;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final HistoryFragment owner;

    public EndlessScrollListener(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {

            int visibleItemCount = owner.layoutManager.getChildCount();
            int totalItemCount = owner.layoutManager.getItemCount();
            int firstVisibleItem = owner.layoutManager.findFirstVisibleItemPosition();

            // The list is at its end when the visible count plus the first visible index reaches
            // the total: with 10 visible rows starting at index 40 of 50 loaded, 10 + 40 = 50
            // triggers. Clearing hasMore first stops later scroll events from starting a second
            // load, until other code sets it back to true.
            if ((owner.hasMore) && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                owner.hasMore = false;
                owner.offset += owner.pageSize;

                //Do pagination.. i.e. fetch new data
                owner.new LoadHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
