// Stand-in for androidx RecyclerView (with its Adapter, ViewHolder and OnScrollListener): a LinearLayout (vertical
// unless a LinearLayoutManager says otherwise) whose children are one row view per adapter item, made by
// onCreateViewHolder and filled by onBindViewHolder. When the adapter reports a change the rows are bound again in
// place, rows are made for new items and removed for items gone. No recycling and no scrolling here.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
            onItemsChanged();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
        setOrientation(layoutManager.orientation);
    }

    /** The row bound to the adapter position, or null when there is none. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Brings the rows in line with the adapter. Every row is laid out, so the end of the list is always in view; rows
     * added at the end are reported to the scroll listeners as a downward move by that many rows (dy), as a list
     * scrolled to its end would report, so that a listener can ask for the next page.
     */
    @SuppressWarnings("unchecked")
    void onItemsChanged() {
        int count = adapter.getItemCount();
        int before = holders.size();
        for (int position = 0; position < count; position++) {
            if (position < holders.size()) {
                bind(holders.get(position), position);
            } else {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
                bind(holder, position);
                addView(holder.itemView);
            }
        }
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        if (count > before) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, 0, count - before);
            }
        }
    }

    void onItemRangeChanged(int positionStart, int itemCount) {
        for (int position = positionStart; position < positionStart + itemCount && position < holders.size(); position++) {
            bind(holders.get(position), position);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    /** Stand-in for RecyclerView.Adapter: the rows' data source; the lists showing it follow its notify calls. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(observers)) {
                recyclerView.onItemsChanged();
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView recyclerView : new ArrayList<>(observers)) {
                recyclerView.onItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: one row view and the adapter position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** -1 until the row is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Stand-in for RecyclerView.OnScrollListener. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
