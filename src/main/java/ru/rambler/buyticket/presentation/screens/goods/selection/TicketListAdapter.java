/*
 * Shows a list of Order entries, one row per order, with four text fields and a formatted price.
 * The list is given to the constructor and kept by reference, and no method replaces it
 * afterwards. TicketViewHolder caches view lookups by id in the same way as the goods list holder.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.kassa.util.NumberFormatter;

public final class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketViewHolder> {
    /**
     * Must be supplied through the list constructor, because getItemCount and bindTicketItem read
     * it without a null check. The no-argument constructor leaves it null.
     */
    private List<? extends Order> items;

    /**
     * Holder that exposes its root view as a LayoutContainer and caches findViewById results by
     * id.
     */
    public static final class TicketViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {
        private HashMap viewCache;

        private final View containerView;

        /**
         * The holder never changes containerView after construction, and getContainerView() returns it.
         */
        public TicketViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        // looks a view up by id once and caches it
        public View getViewById(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A cached null still counts as a miss, so an id that is not found is searched again
            // on each call.
            View view = (View) this.viewCache.get(i);
            if (view == null) {
                View container = getContainerView();
                if (container == null) {
                    view = null;
                } else {
                    view = container.findViewById(i);
                    this.viewCache.put(i, view);
                }
            }
            return view;
        }
    }

    public TicketListAdapter() {
    }

    public TicketListAdapter(List<? extends Order> list) {
        this();
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTicketViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, int i) {
        bindTicketItem(ticketViewHolder, i);
    }

    public TicketViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_shopping_ticket_item, parent, false);
        return new TicketViewHolder(view);
    }

    public void bindTicketItem(TicketViewHolder holder, int position) {
        List list = this.items;
        Order orderTicket = (Order) list.get(position);
        // Every view is fetched through the holder cache, so recycled rows skip repeated
        // findViewById searches.
        TextView tvCinemaRoom = (TextView) holder.getViewById(R.id.tvCinemaRoom);
        tvCinemaRoom.setText(orderTicket.getDate());
        TextView tvPlaceLine = (TextView) holder.getViewById(R.id.tvPlaceLine);
        tvPlaceLine.setText(orderTicket.getName());
        TextView tvPlaceNumber = (TextView) holder.getViewById(R.id.tvPlaceNumber);
        tvPlaceNumber.setText(orderTicket.getCode());
        TextView tvTicketCategory = (TextView) holder.getViewById(R.id.tvTicketCategory);
        tvTicketCategory.setText(orderTicket.getTime());
        TextView tvTicketPrice = (TextView) holder.getViewById(R.id.tvTicketPrice);
        View itemView = holder.itemView;
        // getString with arguments already inserts the NumberFormatter output into
        // price_with_ruble_sign.
        String format = itemView.getContext().getString(R.string.price_with_ruble_sign,
                NumberFormatter.format(orderTicket.getPrice()));
        // the already formatted price text is passed through String.format once more
        Object[] objArr = new Object[0];
        // With no arguments, String.format still interprets % sequences in the text, so a %% in
        // the price string becomes a single %.
        format = String.format(format, Arrays.copyOf(objArr, objArr.length));
        tvTicketPrice.setText(format);
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        return list.size();
    }
}
