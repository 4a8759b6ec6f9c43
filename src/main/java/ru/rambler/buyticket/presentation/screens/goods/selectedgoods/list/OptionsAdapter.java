/*
 * Shows a flat list of group headers and option rows. All rows are rebuilt whenever setItems
 * receives a new list, and each plus or minus tap is forwarded to the listener.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.ChooserOption;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GoodsItem;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GroupItem;

/**
 * Rows of the chosen goods' options: a header per group (type 1), then its options (types 2 and 3)
 * with plus and minus buttons. Each press goes to the listener with the option's name, its group
 * and its type; the presenter then hands back the updated rows.
 */
public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OptionChangeListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setItems is first called.
     */
    private List<GoodsItem> items = new ArrayList<>();

    public OptionsAdapter(OptionChangeListener listener) {
        this.listener = listener;
    }

    public void setItems(List<GoodsItem> items) {
        // Keeps the caller's list itself; later changes to that list show only after another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets a bare TextView built in code, and every other type inflates the option row.
        // The parent is passed for layout params without attaching the view.
        View view = viewType == 1 ? new TextView(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snackbar_combo_options, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view, and the child
        // views are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Header rows only set their text and get no click handlers.
        if (items.get(position) instanceof GroupItem) {
            ((TextView) view).setText(((GroupItem) items.get(position)).getTitle());
            return;
        }
        final ChooserOption option = (ChooserOption) items.get(position);
        ((TextView) view.findViewById(R.id.snackbarComboOptionsTvName)).setText(option.getTitle());
        ((TextView) view.findViewById(R.id.snackbarComboOptionsTvCount)).setText(String.valueOf(option.getCount()));
        // Handlers are set again on every bind, so a recycled row reports the option now bound to
        // it, not the one it first showed. They pass the title, unit and type as the listener's
        // three arguments.
        view.findViewById(R.id.snackbarComboOptionsImgInc).setOnClickListener(
                v -> listener.onOptionAdded(option.getTitle(), option.getUnit(), option.getType()));
        view.findViewById(R.id.snackbarComboOptionsImgDec).setOnClickListener(
                v -> listener.onOptionRemoved(option.getTitle(), option.getUnit(), option.getType()));
    }
}
