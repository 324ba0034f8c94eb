/*
 * Holds the views of a list screen as final fields: two image views, a RecyclerView and a title
 * TextView. The constructor forwards bindingComponent, root and localFieldCount to
 * ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadersListBinding extends ViewDataBinding {

	public final AppCompatImageView imageFirst;
	public final AppCompatImageView imageSecond;
	public final RecyclerView recyclerList;
	public final TextView titleText;

	public HeadersListBinding(Object bindingComponent, View root,
			int localFieldCount, AppCompatImageView imageFirst,
			AppCompatImageView imageSecond, RecyclerView recyclerList,
			TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.recyclerList = recyclerList;
		this.titleText = titleText;
	}
}
