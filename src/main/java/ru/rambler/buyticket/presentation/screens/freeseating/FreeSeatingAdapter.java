/*
 * Shows one row per ticket item with a counter and keeps a count map in step as the user taps.
 * Each bound row gets its own TicketCounterListener. An increment is accepted only while the
 * item's quantity and the overall place limit allow it. A decrement drops the entry once the count
 * falls to zero. Both report the whole map to the SelectionListener and redraw the list. The map
 * passed to the constructor is the one stored and changed here.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.presentation.widget.CounterView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.util.NumberFormatter;

public class FreeSeatingAdapter extends RecyclerView.Adapter<FreeSeatingAdapter.FreeSeatingViewHolder> {
	private Context context;

	private List<TicketItem> items;
	/**
	 * Default limit, kept when the constructor gets zero or a negative value: maxPlaces 0 leaves
	 * 6, while 4 gives 4.
	 */
	private int maxPlaces = 6;
	private SelectionListener selectionListener;

	/**
	 * Maps each ticket item to its chosen count; the constructor replaces this empty map with the
	 * caller's.
	 */
	private Map<TicketItem, Integer> selectedTickets = new HashMap<>();

	public FreeSeatingAdapter(Context context, List<TicketItem> items, int maxPlaces,
	                          Map<TicketItem, Integer> selectedTickets) {
		this.maxPlaces = maxPlaces <= 0 ? this.maxPlaces : maxPlaces;
		this.context = context;
		this.items = items;
		this.selectedTickets = selectedTickets;
	}

	@Override
	public FreeSeatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.free_seating_item, parent, false);
		return new FreeSeatingViewHolder(v);
	}

	@Override
	public void onBindViewHolder(FreeSeatingViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The counter callbacks and isLimitReached call this listener, so it has to be set before the
	 * first counter tap.
	 */
	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public class FreeSeatingViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.level_name)
		TextView levelName;

		@BindView(R.id.counter_view)
		CounterView counterView;

		@BindView(R.id.price)
		TextView price;

		public FreeSeatingViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}


		/**
		 * A new listener is attached on every bind, so a recycled row changes the count of the
		 * item it now shows and not the one it showed before.
		 */
		public void bind(TicketItem item) {
			String levelName = String.format(context.getString(R.string.free_seating_title),
					item.getDisplayName(), String.valueOf(item.getQuantity()));
			this.levelName.setText(levelName);
			price.setText(context.getString(R.string.format_currency_price,
					NumberFormatter.formatNumber(item.getUnitPrice())));
			counterView.setCounterValue(DisplayUtils.getCount(selectedTickets, item));
			counterView.setOnCounterListener(new TicketCounterListener(item));
		}
	}

	class TicketCounterListener implements CounterView.CounterListener {
		private TicketItem ticket;

		TicketCounterListener(TicketItem ticket) {
			this.ticket = ticket;
		}

		@Override
		public void onIncrement(CounterView counterView) {
            // Example: an item with quantity 2 already at 1 goes to 2 if the total across all
            // items has not hit maxPlaces, and a third tap gives 3 > 2 and is ignored.
            // isLimitReached runs on every tap and tells the listener when the limit is hit.
            int count = DisplayUtils.getCount(selectedTickets, ticket) + 1;
            int max = ticket.getQuantity();
            boolean maxPlacesReached = isLimitReached();
            if (!maxPlacesReached && count <= max) {
                selectedTickets.put(ticket, count);
                selectionListener.onSelectionChanged(selectedTickets);
                // notifyDataSetChanged rebinds every row, so all counters show the new counts.
                notifyDataSetChanged();
            }
		}

		@Override
		public void onDecrement(CounterView counterView) {
			// At zero or below the key is removed, so the map holds only chosen items; a count of
			// 1 minus 1 gives 0 and removes the item.
			int count = DisplayUtils.getCount(selectedTickets, ticket) - 1;
			if (count > 0) {
				selectedTickets.put(ticket, count);
			} else {
				selectedTickets.remove(ticket);
			}
			notifyDataSetChanged();
			selectionListener.onSelectionChanged(selectedTickets);
		}
	}

	/**
	 * Gets the whole selection map after each change, and the limit value when an increment runs
	 * into it.
	 */
	public interface SelectionListener {
		void onSelectionChanged(Map<TicketItem, Integer> seatList);

		void onMaxPlacesReached(int maxPlacesCount);
	}

	/**
	 * Sums the counts of all items and compares the sum with maxPlaces; with a limit of 6 and
	 * counts 4 and 2 the sum is 6, so the listener is told and the increment is refused.
	 */
	private boolean isLimitReached() {
        int addedPlaces = 0;
        for (TicketItem item : selectedTickets.keySet()) {
            int counter = selectedTickets.get(item);
            addedPlaces += counter;
        }

        boolean maxPlacesReached = addedPlaces == maxPlaces;
        if (maxPlacesReached) {
            selectionListener.onMaxPlacesReached(maxPlaces);
        }
        return maxPlacesReached;
    }
}
