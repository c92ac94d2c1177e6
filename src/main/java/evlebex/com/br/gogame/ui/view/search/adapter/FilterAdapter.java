/*
 * Shows consoles as tappable rows and records which one the user picks. Callers fill it through
 * updateList. Tapping a row stores that console's label and asks the FilterView to close the
 * screen, after which the caller can read getSelectedConsole.
 */
package evlebex.com.br.gogame.ui.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.presenter.search.FilterView;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * Owned by the adapter: updateList copies entries into it rather than keeping the caller's
     * list.
     */
    private List<Console> list;
    private Context context;
    /**
     * Stays null until a row is tapped, and holds the console's label rather than its displayed
     * name.
     */
    private String selectedConsole;
    private FilterView view;

    public FilterAdapter(@NonNull Context context, FilterView view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces all entries and redraws every row, so later changes to the passed list do not reach
     * the adapter.
     */
    public void updateList(List<Console> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static so the click handler can write selectedConsole and reach the outer FilterView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private RelativeLayout holder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.console_name);
            holder = itemView.findViewById(R.id.console_holder);
        }

        public void bind(Console console) {
            name.setText(console.getName());

            holder.setOnClickListener(view -> {
                selectedConsole = console.getLabel();
                // The lambda's parameter is also named view, so the outer field has to be
                // qualified. The label is stored before the close is requested, so it is already
                // set when closeActivity runs.
                FilterAdapter.this.view.closeActivity();
            });
        }
    }

    public String getSelectedConsole() {
        return selectedConsole;
    }
}
