/*
 * RecyclerView adapter for collage cards. It inflates item_featured_item_collage rows into
 * CollageItemHolder and binds each position to the entry at that index in its items list. The
 * untyped framework callbacks delegate to the typed createHolder and bindItem methods.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.collage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import ru.rambler.popcorn.sdk.R;

public class CollageFeaturedAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Three plain Objects, so getItemCount returns 3; Arrays.asList gives a fixed-size list.
     */
    private List<Object> items = Arrays.asList(new Object(), new Object(), new Object());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CollageItemHolder instances.
        bindItem((CollageItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CollageItemHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_featured_item_collage, parent, false);
        return new CollageItemHolder(root);
    }

    public void bindItem(CollageItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

}
