/*
 * Shows a list of Goods as snack-bar rows with name, price, image and a quantity counter, and
 * reports quantity changes and row taps to a GoodsActionListener. The quantity lives in each
 * item's sequence field. The row's plus and minus buttons change it between 0 and the item's max
 * count and redraw only that row's counter, while updateGoodsCount lets outside code set it and
 * rebind the row. Items with combo option groups get no counter and a "from" price. The image
 * loader is injected in the constructor and must be set before the first bind.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.utils.DebounceOperator;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.PicassoHelper;
import ru.rambler.kassa.util.NumberFormatter;
import rx.functions.Action1;

public final class ConcessionsAdapter extends BaseItemListAdapter<Goods> {
    public PicassoHelper imageLoader;
    private final GoodsActionListener listener;

    public ConcessionsAdapter(GoodsActionListener concessionsShoppingCartListener, List<Goods> items) {
        super(items);
        this.listener = concessionsShoppingCartListener;
        // Injection runs inside the constructor so imageLoader is set before any row is bound;
        // getImageLoader throws if it is still null.
        MainComponentHolder.getMainComponent().injectConcessionsAdapter(this);
    }

    @Override
    public void onBindViewHolder(BaseItemListAdapter<Goods>.ItemViewHolder holder, int i) {
        holder.bind(i);
    }

    @Override
    public BaseItemListAdapter<Goods>.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        v = inf.inflate(R.layout.item_snackbar_concessions, parent, false);
        return new ConcessionViewHolder(v);
    }

    /**
     * Finds the first item whose id equals goodsId by a linear scan, stores count in its sequence,
     * and rebinds that row. For ids 5, 7, 9 and goodsId 7, the index is 1. The id must be present,
     * because a miss sets the index to -1 before it is used in get.
     */
    public void updateGoodsCount(int goodsId, int count) {
        int concessionIndex = 0;

        Iterator<Goods> iterator = this.getItems().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                concessionIndex = -1;
                break;
            }
            if (iterator.next().getId() == goodsId) {
                break;
            }
            concessionIndex++;
        }

        Goods goods = (Goods) this.getItems().get(concessionIndex);
        goods.sequence = count;
        // notifyItemChanged makes the adapter rebind the row, so bindCounter shows the new count.
        this.notifyItemChanged(concessionIndex);
    }

    // Default-argument constructor: bit 2 of the mask means the items were omitted.
    public ConcessionsAdapter(GoodsActionListener concessionsShoppingCartListener, List items, int mask, DefaultConstructorMarker marker) {
        this(concessionsShoppingCartListener, (mask & 2) != 0 ? new ArrayList() : items);
    }

    /**
     * Throws UninitializedPropertyAccessException when imageLoader has not been injected.
     */
    public final PicassoHelper getImageLoader() {
        PicassoHelper loader = this.imageLoader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        }

        return loader;
    }

    public final GoodsActionListener getListener() {
        return this.listener;
    }

    /**
     * Row holder that binds one Goods into the inflated item_snackbar_concessions view kept in
     * container.
     */
    private final class ConcessionViewHolder extends BaseItemListAdapter<Goods>.ItemViewHolder {
        private HashMap viewCache;
        private final View container;

        @Override
        public void bind(final int i) {
            // Nulls the click listeners left by the previous bind's RxView.clicks subscriptions,
            // so a recycled row stops sending clicks for the item it showed before.
            this.clearListeners(this.container);
            // The click callbacks below capture this Goods object, so they keep changing the
            // object that was at position i at bind time even if the list changes later.
            final Goods item = (Goods) ConcessionsAdapter.this.getItems().get(i);
            KassaTextView nameView = (KassaTextView) this.container.findViewById(R.id.snackbarConcessionsTextViewName);
            nameView.setText((CharSequence) item.getName());
            this.bindPrice(this.container, item);
            PicassoHelper picasso = ConcessionsAdapter.this.getImageLoader();
            String imageUrl = ((Goods) ConcessionsAdapter.this.getItems().get(i)).getImageUrl();
            ImageView imageView = (ImageView) this.container.findViewById(R.id.snackbarConcessionsImageView);
            picasso.loadUrl(imageUrl, imageView, R.drawable.category_placeholder);
            this.bindCounter(this.container, item);
            // Each bind adds three subscriptions to the adapter's shared subscriptions collection,
            // and every click first passes through DebounceOperator.
            ConcessionsAdapter.this.getSubscriptions().add(
                    RxView.clicks((FrameLayout) this.container.findViewById(R.id.snackbarConcessionInc))
                            .compose(new DebounceOperator())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void click) {
                                    // The listener is told before sequence changes, and only while
                                    // the count is below the item's max count: with max 3 and
                                    // sequence 3, the tap does nothing.
                                    if (item.sequence < item.getMaxCount()) {
                                        ConcessionsAdapter.this.getListener().onGoodsAdded(item);
                                        item.sequence++;
                                        // Only this row's counter views are redrawn;
                                        // notifyItemChanged is not called.
                                        bindCounter(container, item);
                                    }
                                }
                            }));
            ConcessionsAdapter.this.getSubscriptions().add(
                    RxView.clicks((FrameLayout) this.container.findViewById(R.id.snackbarConcessionDec))
                            .compose(new DebounceOperator())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void click) {
                                    // Removal is ignored at 0, so this button never makes sequence
                                    // negative.
                                    if (item.sequence > 0) {
                                        ConcessionsAdapter.this.getListener().onGoodsRemoved(item);
                                        item.sequence--;
                                        bindCounter(container, item);
                                    }
                                }
                            }));
            ConcessionsAdapter.this.getSubscriptions().add(
                    RxView.clicks(this.container)
                            .compose(new DebounceOperator())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void click) {
                                    // Tapping anywhere on the row reports a selection for every
                                    // item, combo or not.
                                    ConcessionsAdapter.this.getListener().onGoodsSelected(item);
                                }
                            }));
            ((FrameLayout) this.container.findViewById(R.id.snackbarConcessionInc)).setBackgroundResource(R.drawable.concessions_inc);
            ((FrameLayout) this.container.findViewById(R.id.snackbarConcessionDec)).setBackgroundResource(R.drawable.concessions_dec);
        }

        /**
         * Combo items, meaning those with non-empty comboOptionGroups, hide all counter controls
         * and get a transparent background. Plain items always show the plus button, while the
         * minus button, the count and the highlight background appear only when sequence > 0. At
         * sequence 0 only plus is visible; at 2, plus, minus and "2" are shown. The values 0 and 8
         * are View.VISIBLE and View.GONE.
         */
        private final void bindCounter(View view, Goods item) {
            KassaTextView countView = (KassaTextView) view.findViewById(R.id.snackbarConcessionTvCount);
            countView.setText((CharSequence) String.valueOf(item.sequence));
            ((FrameLayout) view.findViewById(R.id.snackbarConcessionsBlured)).setBackgroundResource(item.sequence > 0 && item.getComboOptionGroups().isEmpty() ? R.drawable.snack_concession_rect : android.R.color.transparent);
            FrameLayout button = (FrameLayout) view.findViewById(R.id.snackbarConcessionInc);
            button.setVisibility(item.getComboOptionGroups().isEmpty() ? 0 : 8);
            button = (FrameLayout) view.findViewById(R.id.snackbarConcessionDec);
            button.setVisibility(item.sequence > 0 && item.getComboOptionGroups().isEmpty() ? 0 : 8);
            KassaTextView counterView = (KassaTextView) view.findViewById(R.id.snackbarConcessionTvCount);
            counterView.setVisibility(item.sequence > 0 && item.getComboOptionGroups().isEmpty() ? 0 : 8);
        }

        /**
         * Combos show getTotalPrice with the "from" price string, and plain items show getPrice
         * with the plain price string; in both cases the number is formatted by NumberFormatter
         * before it is placed in the string resource.
         */
        private final void bindPrice(View view, Goods item) {
            List<GoodsComboOptionGroup> options = item.getComboOptionGroups();
            boolean hasOptions = !options.isEmpty();

            double price = hasOptions ? item.getTotalPrice() : item.getPrice();
            KassaTextView priceView = (KassaTextView) view.findViewById(R.id.snackbarConcessionsTextViewPrice);
            Context context = view.getContext();
            int resId;
            if (hasOptions) {
                resId = R.string.price_with_ruble_sign_from_min;
            } else {
                resId = R.string.price_with_ruble_sign;
            }

            String text = context.getString(resId, new Object[]{NumberFormatter.format(price)});
            Object[] args = new Object[0];
            String format = String.format(text, Arrays.copyOf(args, args.length));
            priceView.setText((CharSequence) format);
        }

        private final void clearListeners(View view) {
            ((FrameLayout) view.findViewById(R.id.snackbarConcessionInc)).setOnClickListener(null);
            ((FrameLayout) view.findViewById(R.id.snackbarConcessionDec)).setOnClickListener(null);
            view.setOnClickListener(null);
        }

        /**
         * Looks up a child view by id once and caches it in viewCache, which is created on first
         * use. When getContainerView gives null, the method returns null and caches nothing; a
         * cached null counts as a miss and is looked up again.
         */
        @Override
        public View findCachedViewById(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View cached = (View) this.viewCache.get(i);
            if (cached == null) {
                View containerView = this.getContainerView();
                if (containerView == null) {
                    cached = null;
                } else {
                    cached = containerView.findViewById(i);
                    this.viewCache.put(i, cached);
                }
            }
            return cached;
        }

        public ConcessionViewHolder(View view) {
            super(view);
            this.container = view;
        }
    }
}
