/*
 * Holds the views of a list layout as final fields: an AdView, a ProgressBar, a RecyclerView and a
 * text view. A subclass sets each field once, after locating it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class CollectionListBase extends ViewDataBinding {

    public final AdView adView;
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    /**
     * Each argument is stored unchanged; no view is created or configured here.
     */
    public CollectionListBase(Object obj, View view, int viewId, AdView adView, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        super(obj, view, viewId);
        this.adView = adView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
