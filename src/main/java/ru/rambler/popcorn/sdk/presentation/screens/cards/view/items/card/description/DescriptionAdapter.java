/*
 * Adapter for a card's description list that turns each DescriptionListItem into a header or info
 * row. The view type of a position comes from the item's getValue, and createHolder maps type 1 to
 * HeaderDescriptionViewHolder and type 2 to InfoDescriptionViewHolder. Both holder kinds receive
 * the same click listener, so tapping any row sends the same callback.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.DescriptionListItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;

public class DescriptionAdapter extends RecyclerView.Adapter {

    private final List<DescriptionListItem> items = new ArrayList<>();

    private final LayoutInflater inflater;
    /**
     * Passed unchanged to every holder, which wraps it in its own view click handler.
     */
    private final CardDescriptionViewHolder.ClickListener clickListener;

    public DescriptionAdapter(LayoutInflater inflater, CardDescriptionViewHolder.ClickListener clickListener) {
        this.inflater = inflater;
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // TitleItem passes 1 and DescriptionItem passes 2 to the ValueHolder constructor, and
        // those are the types handled here.
        switch (viewType) {
            case 1:
                holder = new HeaderDescriptionViewHolder(inflater.inflate(R.layout.item_description_header, parent, false), clickListener);
                break;
            case 2:
                holder = new InfoDescriptionViewHolder(inflater.inflate(R.layout.item_description_info, parent, false), clickListener);
                break;
            default:
                // Any other view type, such as 0 or 3, stops holder creation with an
                // ApiRuntimeException.
                throw new ApiRuntimeException("DescriptionCardAdapter: incorrect view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        final DescriptionListItem cardListItem = items.get(position);
        holder.bind(cardListItem);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DescriptionListItem> items) {
        this.items.clear();
        // A null list leaves the adapter empty rather than failing; no change notification is sent
        // here.
        if (items != null) {
            this.items.addAll(items);
        }
    }
}
