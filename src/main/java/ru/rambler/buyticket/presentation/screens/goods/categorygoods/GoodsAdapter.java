/*
 * Shows a list of Goods as RecyclerView rows and reports taps on them. setGoods swaps in a list
 * and redraws every row. Each row is a GoodsViewHolder whose views ButterKnife binds when the
 * holder is created. bindGoods fills the image, the texts, the price and an optional tag, then
 * installs a GoodsViewHolderClickListener that hands the bound Goods to the listener given to the
 * adapter.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.utils.ImageLoadUtils;
import ru.rambler.kassa.util.NumberFormatter;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    private List<Goods> goods;
    private GoodsClickListener listener;

    public GoodsAdapter(GoodsClickListener listener) {
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until setGoods is called.
        this.goods = new ArrayList<>();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGoodsViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder goodsViewHolder, int i) {
        bindGoodsViewHolder(goodsViewHolder, i);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows. The list must not be null,
     * because getItemCount calls size on it.
     */
    public void setGoods(List<Goods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Every holder
        // receives the same adapter listener.
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_goods, parent, false), listener);
    }

    public void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        // position must be a valid index into the current list.
        holder.bindGoods(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public interface GoodsClickListener {
        void onGoodsClick(Goods goods);
    }

    /**
     * Holds one row's views and the shared click listener. bindGoods runs again on recycled
     * holders, so each call sets or hides every view it uses.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_constraint_layout)
        ConstraintLayout rootConstraintLayout;
        @BindView(R.id.image_image_view)
        ImageView imageImageView;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.desc_text_view)
        TextView descTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.tag_text_view)
        TextView tagTextView;

        GoodsClickListener clickListener;

        public GoodsViewHolder(View itemView, GoodsClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            // Binding runs after clickListener is assigned and fills the @BindView fields through
            // GoodsAdapter$GoodsViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void bindGoods(Goods goods) {
            // A null or empty URL loads the placeholder drawable directly, so a recycled row never
            // keeps the previous item's picture.
            if (!TextUtils.isEmpty(goods.getImageUrl())) {
                ImageLoadUtils.loadWithPlaceholder(imageImageView.getContext(), goods.getImageUrl(), imageImageView, R.drawable.ic_concession_placeholder_fullscreen);
            } else {
                ImageLoadUtils.loadResourceInto(imageImageView.getContext(), R.drawable.ic_concession_placeholder_fullscreen, imageImageView);
            }
            titleTextView.setText(goods.getName());
            descTextView.setText(goods.getDescription());
            // The NumberFormatter output is inserted into the price_with_ruble_sign string
            // resource.
            priceTextView.setText(String.format(priceTextView.getContext().getString(R.string.price_with_ruble_sign), NumberFormatter.format(goods.getPrice())));

            // The tag appears only for a non-empty currency. Otherwise GONE removes it from the
            // layout, which also hides a tag left over from a recycled row.
            if (!TextUtils.isEmpty(goods.getCurrency())) {
                tagTextView.setVisibility(View.VISIBLE);
                tagTextView.setText(goods.getCurrency());
                tagTextView.setTextColor(goods.getTicketCount());
                tagTextView.setBackgroundColor(goods.getValidDays());
            } else { // нет таких данных, скрываем
                tagTextView.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so a tap reports the goods bound now and not
            // the one bound before recycling.
            rootConstraintLayout.setOnClickListener(GoodsViewHolderClickListener.create(this, goods));
        }
    }
}
