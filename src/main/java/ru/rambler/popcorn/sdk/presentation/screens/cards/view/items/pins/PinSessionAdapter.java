/*
 * Lists pins in a RecyclerView and picks each row's layout from its PinItem's getValue: 1 gives a
 * session row and 2 gives a "more" row. Binding hands the PinItem over unchanged, and the holder
 * casts it to its own pin type. The list is kept by reference, so callers that change it must
 * notify the adapter themselves.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.base.PinItem;

public class PinSessionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final List<PinItem> pins;

    public PinSessionAdapter(LayoutInflater inflater, List<PinItem> pins) {
        this.inflater = inflater;
        this.pins = pins;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new SessionPinViewHolder(inflater.inflate(R.layout.item_pin_session, parent, false));
                break;
            case 2:
                holder = new MorePinViewHolder(inflater.inflate(R.layout.item_pin_more, parent, false));
                break;
            default:
                // Any value other than 1 or 2 throws here, when a row of that type is first
                // created.
                throw new ApiRuntimeException("PinSessionAdapter: incorrect view type");
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: pins whose getValue returns 1, 1 and 2 give two SessionPinViewHolder rows
        // followed by one MorePinViewHolder row.
        return pins.get(position).getValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder casts the item, so each pin's getValue must match the holder type that was
        // created for it.
        holder.bind(pins.get(position));
    }

    @Override
    public int getItemCount() {
        return pins.size();
    }
}
