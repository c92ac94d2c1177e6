/*
 * Lists consoles with a checkbox each and keeps the user's choice in the selected list, in one of
 * two modes fixed at construction. In filtering mode a tap replaces the whole selection with one
 * console and reports it to a ChangedValues listener. Otherwise any number of rows can be ticked,
 * ticked rows are drawn in cyan, and each change redraws every row. syncUpdates passes the current
 * selection to the GoGameApp instance, and clearSelected empties it.
 */
package evlebex.com.br.gogame.ui.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPlatformsSelectAdapter
        extends RecyclerView.Adapter<MyPlatformsSelectAdapter.ViewHolder> {

    private List<Console> consoles;
    private List<Console> selected;
    private List<Console> selectedReports;
    /**
     * The holder last ticked in filtering mode, kept so the next pick can untick it directly
     * without a full redraw.
     */
    private ViewHolder lastSelect;
    private SearchActivity.ChangedValues listener;
    private boolean filtering;

    public MyPlatformsSelectAdapter(List<Console> consoles, boolean isFiltering, SearchActivity.ChangedValues listener) {
        this.consoles = consoles;
        this.listener = listener;
        this.filtering = isFiltering;
        selected = new ArrayList<>();
        selectedReports = new ArrayList<>();
    }

    /**
     * Leaves consoles null and filtering false, so update must supply a list before the
     * RecyclerView calls getItemCount.
     */
    public MyPlatformsSelectAdapter() {
        selected = new ArrayList<>();
        selectedReports = new ArrayList<>();
    }

    public void update(ArrayList<Console> consoleList) {
        consoles = consoleList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Uses the filter row layout in filtering mode and the standard row otherwise; both
        // layouts must contain views with the ids content and check.
        if (filtering) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_console_item_filter, parent, false);
            return new ViewHolder(view);
        }

        view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_console_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Console console = consoles.get(position);
        // Detached first because holders are recycled: without this, the resets below would fire
        // the previous row's listener and change the selection.
        holder.select.setOnCheckedChangeListener(null);
        holder.content.setText(console.getName());
        holder.select.setChecked(false);

        if(filtering){
            if(selected.contains(consoles.get(position))){
                holder.select.setChecked(true);
                lastSelect = holder;
            }
            View.OnClickListener clickListener = view -> {
                // Clearing before adding keeps at most one console selected; for example, picking
                // B after A leaves only B in the list.
                selected.clear();
                selected.add(0,console);
                if(lastSelect!= null){
                    lastSelect.select.setChecked(false);
                }
                holder.select.setChecked(true);
                lastSelect = holder;
                if(listener!= null){
                    listener.onValueChanged(console);
                }
            };
            holder.select.setOnClickListener(clickListener);

        }else {
            // Tapping the name toggles the checkbox, which then runs the checked-change listener
            // set below.
            holder.content.setOnClickListener(view -> holder.select.toggle());
            if (selected.contains(consoles.get(position))) {
                selectedReports.add(consoles.get(position));
                holder.select.setChecked(true);
                holder.content.setTextColor(
                        holder.content.getResources().getColor(R.color.cyan)
                );
            } else {
                selectedReports.remove(consoles.get(position));
                holder.select.setChecked(false);
                holder.content.setTextColor(
                        holder.content.getResources().getColor(R.color.text_default)
                );
            }
            holder.select.setOnCheckedChangeListener((compoundButton, isSelected) -> {
                holder.select.setChecked(isSelected);
                // Reads the holder's current adapter position, because the position passed to this
                // bind may no longer match by the time the box is clicked.
                toggleItemState(holder.getAdapterPosition());
            });
        }
    }

    /**
     * Adds the console at the position to the selection or removes it, and clearing its user id on
     * removal. notifyDataSetChanged then rebinds all rows, so ticks and colours follow the updated
     * list.
     */
    private void toggleItemState(int adapterPosition) {

        if (containsSelected(adapterPosition)) {
            selected.remove(consoles.get(adapterPosition));
            consoles.get(adapterPosition).setUserId(null);
        } else {
            selected.add(consoles.get(adapterPosition));
        }
        notifyDataSetChanged();
    }

    public List<Console> getSelected() {
        return selected;
    }

    public List<Console> getSelectedReports() {
        return selected;
    }

    private boolean containsSelected(int position) {
        return selected.contains(consoles.get(position));
    }

    @Override
    public int getItemCount() {
        return consoles.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        CheckBox select;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            select = itemView.findViewById(R.id.check);
        }
    }

    /**
     * Sends the whole current selection to the app instance in one call; toggling rows does not
     * send anything, so callers invoke this to store the choice.
     */
    public void syncUpdates() {
        if (selected != null) {
            GoGameApp.getInstance().updConsoles(selected);
        }
    }

    /**
     * Empties the selection and redraws, so every row shows unticked; the listener is not told.
     */
    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
    }
}
