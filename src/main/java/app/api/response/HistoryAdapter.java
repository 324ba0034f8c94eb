/*
 * Shows saved requests as history rows with method, formatted time and URL, striped by row parity.
 * It reads two parallel lists filled by its owner, items and dates, which must stay index-aligned.
 * Row clicks and delete clicks are wrapped in listener objects that reach back to the owning
 * HistoryFragment through the listener field.
 */
package app.api.response;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryItemBinding;

import com.ab.apiclient.R;
import com.ab.apiclient.models.ApiModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null until the owner assigns it, in which case the list shows no rows.
     */
    public List<ApiModel> items;
    /**
     * dates.get(position) is read for every bound row, so this must have at least as many entries
     * as items.
     */
    public ArrayList<String> dates;
    public HistoryItemSelector listener;

    public HistoryAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        final ApiModel model = items.get(position);
        holder.binding.textMethod.setText(model.request.method);
        TextView dateView = holder.binding.textDateTime;
        String dateTime = dates.get(position);
        // Converts a stored 24-hour timestamp into a day, short month name, year and 12-hour time
        // with AM/PM marker; text that does not match the input pattern is logged and shown as an
        // empty string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault());
        String formattedDate;
        try {
            formattedDate = outputFormat.format(inputFormat.parse(dateTime));
        } catch (ParseException e) {
            Log.e("DateTimeHelper", e.toString());
            formattedDate = "";
        }
        dateView.setText(formattedDate);
        holder.binding.textUrl.setText(model.request.url.raw);
        // Even positions get whiteGray and odd ones white, so rows alternate starting with
        // whiteGray at index 0.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.whiteGray));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, model));
        // The delete listener is given the position at bind time, and that index is later used
        // against the owner's lists.
        holder.binding.imageRemove.setOnClickListener(new HistoryDeleteClickListener(this, model, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        HistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history, viewGroup, false);
        return new HistoryViewHolder(binding);
    }

    /**
     * Has no methods; the click listeners cast it to HistoryFragment to reach its tasks and target
     * fragment.
     */
    public interface HistoryItemSelector {
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public HistoryItemBinding binding;

        public HistoryViewHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
