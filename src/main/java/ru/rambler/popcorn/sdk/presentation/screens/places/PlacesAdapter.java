/*
 * Turns a flat list of ValueHolder items into RecyclerView rows. Each item's getValue() is its
 * view type: value 1 gets a header holder and any other value gets a place holder. The picture
 * flag given to the constructor picks one place layout for all place rows. Place holders receive
 * the click listener, and setItems replaces the whole list and asks the RecyclerView to redraw
 * every row.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.HeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlaceClickListener;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlaceViewHolder;

/**
 * Header rows (type 1) and place rows (type 2), the latter with a picture when asked for.
 */
public class PlacesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The adapter's own list. setItems copies the given items into it, so a caller that later
     * changes its own list changes nothing on screen until it calls setItems again.
     */
    private final List<ValueHolder> items = new ArrayList<>();
    private final PlaceClickListener listener;
    private final boolean withPictures;

    public PlacesAdapter(PlaceClickListener listener, boolean withPictures) {
        this.listener = listener;
        this.withPictures = withPictures;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false));
        }
        return withPictures
                ? new PlacePictureViewHolder(inflater.inflate(R.layout.item_place_picture, parent, false), listener)
                : new PlaceViewHolder(inflater.inflate(R.layout.item_place, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder was created for this position's view type, so header holders only get header
        // items.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ValueHolder> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
