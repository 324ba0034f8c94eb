/*
 * Lists global variables as rows that show key and value, each with remove and edit icons wired to
 * listener objects built during bind. Remove captures the row position and edit captures the
 * variable itself, each along with the adapter, whose listener field leads back to the activity.
 */
package app.api.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.apiclient.R;

import java.util.ArrayList;

import app.databinding.VariableRowBase;

public class GlobalVariablesAdapter extends RecyclerView.Adapter {
    public ArrayList<GlobalVariable> items = new ArrayList<>();
    public GlobalVariablesListener listener;
    /**
     * Set from the parent in onCreateViewHolder; the delete listener builds its confirmation
     * dialog with it, so it is null until a holder exists.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        VariableRowBase addRowFormBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_global_varible, parent, false);
        return new GlobalVariableViewHolder(addRowFormBase);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        GlobalVariableViewHolder holder = (GlobalVariableViewHolder) hold;
        final GlobalVariable item = items.get(position);
        holder.binding.variableText.setText(item.key);
        holder.binding.valueText.setText(item.value);
        // The captured position is only refreshed when rows rebind, which the delete listener
        // triggers with notifyDataSetChanged after removing an item.
        holder.binding.removeIcon.setOnClickListener(new GlobalVariableDeleteListener(this,position));

        holder.binding.editIcon.setOnClickListener(new GlobalVariableEditClickListener(this,item,position));
    }

    public interface GlobalVariablesListener {
        void showVariableDialog(GlobalVariable globalVariable);

        void updateEmptyView();
    }
    public class GlobalVariableViewHolder extends RecyclerView.ViewHolder {
        public VariableRowBase binding;

        public GlobalVariableViewHolder(VariableRowBase itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
