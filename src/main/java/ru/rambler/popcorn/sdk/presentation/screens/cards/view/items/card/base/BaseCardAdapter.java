/*
 * Generic RecyclerView adapter that keeps a list of CardListItem rows and leaves holder creation
 * to subclasses through the three-argument createHolder. Each row's view type is the item's own
 * getItemType value, which is passed on to createHolder. Binding forwards the row's item to the
 * holder's bind method.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;

public abstract class BaseCardAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter {

    /**
     * Backing list for every position-based lookup; replaced as a whole by setItems.
     */
    private final List<CardListItem> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public BaseCardAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw RecyclerView.Adapter base hands out plain ViewHolders, so this unchecked cast
        // relies on createHolder having built a VH.
        bindHolder((VH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        return createHolder(parent, itemType);
    }

    public void bindHolder(VH holder, int position) {
        final CardListItem cardListItem = items.get(position);
        holder.bind(cardListItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Supplies the inflater captured from the constructor's Context so subclasses only decide
     * which holder a view type needs.
     */
    public VH createHolder(ViewGroup parent, int itemType) {
        return createHolder(parent, itemType, inflater);
    }

    public abstract VH createHolder(ViewGroup parent, int itemType, LayoutInflater inflater);

    @Override
    public int getItemViewType(int position) {
        // For example, a DateHeaderItem gives type 1 and a CardItem gives type 2, and that number
        // reaches createHolder.
        return items.get(position).getItemType();
    }

    /**
     * Copies the given elements into the backing list, so later changes to the caller's list are
     * not seen, then redraws every row.
     */
    public void setItems(List<CardListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list, not a copy.
     */
    public List<CardListItem> getItems() {
        return items;
    }
}
