/*
 * Base RecyclerView adapter that holds its rows in the list given to the constructor and keeps a
 * composite of Rx subscriptions that subclasses fill while binding. setItems drops all of those
 * subscriptions before swapping the list contents in place and redrawing every row, so work
 * started for old rows ends with them. ItemViewHolder exposes each row's root view and has an
 * empty bind for subclasses to override.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseItemListAdapter<T>
        extends RecyclerView.Adapter<BaseItemListAdapter<T>.ItemViewHolder> {
    private final List<T> items;
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public BaseItemListAdapter(List<T> items) {
        // The list is stored, not copied, and setItems clears and refills it, so it must be
        // modifiable and is shared with the caller.
        this.items = items;
    }

    public final List<T> getItems() {
        return items;
    }

    protected final rx.subscriptions.CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    public final void setItems(List<? extends T> items) {
        clearSubscriptions();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions, so an item's id changes whenever its position does.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected final void clearSubscriptions() {
        subscriptions.clear();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {
        private final View containerView;

        public ItemViewHolder(View containerView) {
            super(containerView);

            this.containerView = containerView;
        }

        @Override
        public View getContainerView() {
            return containerView;
        }

        public View findCachedViewById(int id) {
            // Each call runs findViewById on the row; nothing is cached.
            return containerView.findViewById(id);
        }

        public void bind(int position) {
        }
    }
}
