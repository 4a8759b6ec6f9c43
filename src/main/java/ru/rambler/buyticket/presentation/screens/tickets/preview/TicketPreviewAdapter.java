/*
 * RecyclerView adapter that inflates one ticket preview row per EventInfo and hands each holder
 * the shared TicketPreviewListener when the holder is created. Items are supplied through
 * setItems, which replaces the list and redraws every row; until then the count is zero.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.EventInfo;

public class TicketPreviewAdapter extends RecyclerView.Adapter<TicketPreviewViewHolder> {

    /**
     * Passed unchanged to every holder this adapter creates, so all rows report to the same
     * callback.
     */
    private TicketPreviewListener listener;

    private List<EventInfo> items;

    public TicketPreviewAdapter(TicketPreviewListener listener) {
        this.listener = listener;
    }

    @Override
    public TicketPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ticket_preview, parent, false);
        return new TicketPreviewViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(TicketPreviewViewHolder holder, int position) {
        // Called only for positions below getItemCount, so items is non-null here.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as empty, so no row is bound yet.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<EventInfo> items) {
        // The caller's list itself is stored. Since no diff is computed, the full refresh below
        // redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public EventInfo getItem(int position) {
        // Throws if setItems was never called (null list) or if position is outside the list.
        return items.get(position);
    }

}
