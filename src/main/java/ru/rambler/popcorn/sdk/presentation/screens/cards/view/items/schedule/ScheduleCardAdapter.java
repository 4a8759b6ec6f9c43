/*
 * Shows a schedule card as a RecyclerView list of ScheduleItem rows, where each row is either a
 * format header or a grid of sessions. getItemViewType returns the item's own type code, and
 * onCreateViewHolder maps code 1 to a header holder and code 2 to a sessions holder. The codes set
 * in ScheduleHeaderItem and ScheduleSessionsItem must therefore match these cases. setItems
 * replaces the whole list and redraws every row.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.sessions.ScheduleSessionsViewHolder;

public class ScheduleCardAdapter extends RecyclerView.Adapter<BaseViewHolder<ScheduleItem>> {

    private LayoutInflater inflater;
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * are not seen until setItems is called again.
     */
    private List<ScheduleItem> items = new ArrayList<>();

    public ScheduleCardAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public BaseViewHolder<ScheduleItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            // format header
            case 1:
                holder = new ScheduleHeaderViewHolder(inflater.inflate(R.layout.item_schedule_header, parent, false));
                break;

            // grid of sessions
            case 2:
                holder = new ScheduleSessionsViewHolder(inflater.inflate(R.layout.item_sessions_view, parent, false));
                break;

            default:
                // Any other type code fails here when the row is created, instead of binding to
                // the wrong holder; for example, a plain ScheduleItem built with 3 ends up here.
                throw new ApiRuntimeException("ScheduleCardAdapter: incorrect view type");
        }

        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The raw holder type lets one call bind either item subclass. The holder made for this
        // position's type expects that same subclass, so an item whose type code does not match
        // its class fails here with a cast error.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Makes a full refresh with no per-row diff, so every visible row is rebound; an empty list
     * clears the card.
     */
    public void setItems(List<ScheduleItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

}
