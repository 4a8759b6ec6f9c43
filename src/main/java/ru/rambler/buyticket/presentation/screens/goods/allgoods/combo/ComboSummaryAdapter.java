/*
 * Lists the chosen combo options in a RecyclerView. Each row shows the item's string form as a
 * subtitle and the item's note as a title, and loads an image from the item's description.
 * ComboGoodsPresenter fills note with the group name and description with the option title. The
 * image loader is injected from the main component inside the constructor, so it is set before any
 * row is bound.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsItem;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.BaseItemListAdapter;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class ComboSummaryAdapter extends BaseItemListAdapter<GoodsItem> {

    @Inject
    public PicassoHelper imageLoader;

    public ComboSummaryAdapter() {
        // Starts with an empty mutable list.
        this(new ArrayList<>());
    }

    public ComboSummaryAdapter(List<GoodsItem> comboOptions) {
        super(comboOptions);
        // Injection must stay in the constructor: onBindViewHolder dereferences imageLoader with
        // no null check.
        MainComponentHolder.getMainComponent().injectComboSummaryAdapter(this);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_combo_summary_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
       // The subtitle is whatever GoodsItem.toString returns.
       GoodsItem comboOption =getItems().get(position);
        ((TextView) holder.findCachedViewById(R.id.tvItemSubTitle)).setText(String.valueOf(comboOption));
        ((TextView) holder.findCachedViewById(R.id.tvItemTitle)).setText(comboOption.getNote());
        // category_placeholder is shown while the image loads or when it fails.
        imageLoader.loadImage(comboOption.getDescription(), (ImageView) holder.findCachedViewById(R.id.ivComboOption), R.drawable.category_placeholder);
    }
}
