/*
 * Lists selected goods offers, each with plus and minus buttons, and forwards count changes to a
 * GoodsItemListener. Each bind subscribes debounced RxView click streams for both buttons into one
 * CompositeSubscription, fills in the count and title, and loads an image through the injected
 * PicassoHelper. The adapter never changes a count itself; replaceItem and removeItem let the
 * owner update the list and refresh rows. ShoppingViewHolder caches findViewById results by id, so
 * rebinding a recycled row avoids repeated searches.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.utils.DebounceOperator;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ShoppingViewHolder> {
    /**
     * Collects every button subscription that bindSnackItem creates.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Inject
    public PicassoHelper imageLoader;

    private GoodsItemListener shoppingListActionListener;
    private ArrayList<GoodsOffer> items;

    public GoodsListAdapter() {
        // Injection has to happen here because bindSnackItem dereferences imageLoader without a
        // null check.
        MainComponentHolder.getMainComponent().injectGoodsListAdapter(this);
    }

    public GoodsListAdapter(
            GoodsItemListener shoppingListActionListener,
            ArrayList<GoodsOffer> items) {
        // Chains to the injecting constructor first. items is kept by reference, so removeItem and
        // replaceItem also change the caller's list.
        this();
        this.shoppingListActionListener = shoppingListActionListener;
        this.items = items;
        this.subscriptions.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShoppingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createSnackViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(ShoppingViewHolder snackItemHolder, int i) {
        bindSnackItem(snackItemHolder, i);
    }

    public ShoppingViewHolder createSnackViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_shopping_snack_item, parent, false);
        return new ShoppingViewHolder(view);
    }

    public void bindSnackItem(ShoppingViewHolder holder, final int position) {
        ArrayList arrayList = this.items;
        // The click handlers capture selectedGoods and position as final values, so a later click
        // acts on the offer and index from this bind.
        final GoodsOffer selectedGoods = (GoodsOffer) arrayList.get(position);
        // debounced clicks on the "minus" button
        ImageButton concessionImgDec = (ImageButton) holder.getViewById(R.id.concessionImgDec);
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(concessionImgDec)
                .compose((rx.Observable.Transformer) new DebounceOperator())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        decreaseGoodsCount(selectedGoods, position);
                    }
                }));
        // debounced clicks on the "plus" button
        ImageButton concessionImgInc = (ImageButton) holder.getViewById(R.id.concessionImgInc);
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(concessionImgInc)
                .compose((rx.Observable.Transformer) new DebounceOperator())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        increaseGoodsCount(selectedGoods, position);
                    }
                }));
        KassaTextView tvFoodCount = (KassaTextView) holder.getViewById(R.id.tvFoodCount);
        tvFoodCount.setText(String.valueOf(selectedGoods.getSelectedCount()));
        TextView tvSnackTitle = (TextView) holder.getViewById(R.id.tvSnackTitle);
        tvSnackTitle.setText(selectedGoods.getName());
        PicassoHelper picassoHelper = this.imageLoader;
        String description = selectedGoods.getDescription();
        ImageView imageView = (ImageView) holder.getViewById(R.id.snackImageView);
        // The offer's description string is passed to loadImage as the image source, with
        // category_placeholder as the placeholder.
        picassoHelper.loadImage(description, imageView, R.drawable.category_placeholder);
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList.size();
    }

    /**
     * i must be a valid index. Later items shift down by one and every row is redrawn.
     */
    public final void removeItem(int i) {
        ArrayList arrayList = this.items;
        arrayList.remove(i);
        notifyDataSetChanged();
    }

    /**
     * Replaces the offer at index i and refreshes only that row.
     */
    public final void replaceItem(GoodsOffer selectedGoods, int i) {
        ArrayList arrayList = this.items;
        arrayList.set(i, selectedGoods);
        notifyItemChanged(i);
    }

    private final void increaseGoodsCount(GoodsOffer selectedGoods, int position) {
        // An increase is forwarded only while selectedCount is below maxCount. With max 5, a count
        // of 4 reaches onIncrease and a count of 5 is ignored.
        if (selectedGoods.getSelectedCount() < selectedGoods.getMaxCount()) {
            GoodsItemListener goodsItemListener = this.shoppingListActionListener;
            goodsItemListener.onIncrease(selectedGoods, position);
        }
    }

    private final void decreaseGoodsCount(GoodsOffer selectedGoods, int position) {
        // A decrease is forwarded with no bound check, unlike an increase.
        GoodsItemListener goodsItemListener = this.shoppingListActionListener;
        goodsItemListener.onDecrease(selectedGoods, position);
    }

    /**
     * Row holder that implements the Kotlin Android extensions LayoutContainer by exposing its
     * root view, and caches view lookups.
     */
    public static final class ShoppingViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {
        private HashMap viewCache;

        private final View containerView;

        /**
         * The holder never changes containerView after construction, and getContainerView() returns it.
         */
        public ShoppingViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        // looks a view up by id once and caches it
        public View getViewById(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A null result is stored in the cache but still counts as a miss, so an id that is
            // not found is searched again on every call. Found views come from the map afterwards.
            View view = (View) this.viewCache.get(i);
            if (view == null) {
                View container = getContainerView();
                // Without a container view, nothing is searched or cached and null is returned.
                if (container == null) {
                    view = null;
                } else {
                    view = container.findViewById(i);
                    this.viewCache.put(i, view);
                }
            }
            return view;
        }
    }
}
