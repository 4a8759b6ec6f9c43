/*
 * Feeds a RecyclerView with search results. setItems replaces the backing list and redraws,
 * onCreateViewHolder inflates one item layout per row and gives each holder the shared listener,
 * and onBindViewHolder passes the model at a position to the holder's bindItem.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.presentation.screens.search.holder.SearchItemListener;
import ru.rambler.popcorn.sdk.presentation.screens.search.holder.SearchViewHolder;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    /**
     * The adapter owns this list and only refills it, so the list object passed to setItems is
     * never kept.
     */
    private final List<ModelInfo> items = new ArrayList<>();
    private final SearchItemListener listener;

    public SearchAdapter(SearchItemListener listener) {
        this.listener = listener;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, since getItemViewType is not overridden.
        View date = inflater.inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(date, listener);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null argument clears the list, giving zero rows. notifyDataSetChanged redraws every row
     * because no per-item change is computed.
     */
    public void setItems(List<ModelInfo> newItems) {
        this.items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
}
