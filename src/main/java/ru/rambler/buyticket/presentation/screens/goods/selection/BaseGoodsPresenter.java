/*
 * Keeps a shared CheckoutState and gives subclasses helpers that change a goods offer's selected
 * count while keeping the checkout's goods and amount in step. increaseCount and decreaseCount
 * each move the count by one and add or subtract one unit price from the checkout amount. For
 * example, dropping a count of 3 at price 150 to 2 lowers the amount by 150. Lookups scan the keys
 * of the checkout's goods-count map by id, and getOrCreateSelectedGoods builds a fresh offer with
 * a zero count when none is selected yet.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsList;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsBasePresenter;

public abstract class BaseGoodsPresenter<T extends MvpView> extends AllGoodsBasePresenter<T> {

    /**
     * Shared with callers through getOrderIntention; every count change made here is written into
     * it.
     */
    private final CheckoutState orderIntention;

    public BaseGoodsPresenter(CheckoutState orderIntention) {
        this.orderIntention = orderIntention;
    }

    public final CheckoutState getOrderIntention() {
        return orderIntention;
    }

    /**
     * The count is lowered before removeGoodsIfEmpty runs, so that call sees the new value; no
     * lower bound is checked here, so callers must test the count first.
     */
    protected final void decreaseCount(final GoodsOffer selectedGoods) {
        selectedGoods.setSelectedCount(selectedGoods.getSelectedCount() - 1);
        orderIntention.removeGoodsIfEmpty(selectedGoods);
        orderIntention.subtractAmount(selectedGoods.getPrice());
    }

    /**
     * The count is raised before replaceGoods, so the checkout gets the offer with its new count;
     * the max count is not checked here.
     */
    protected final void increaseCount(final GoodsOffer selectedGoods) {
        selectedGoods.setSelectedCount(selectedGoods.getSelectedCount() + 1);
        orderIntention.replaceGoods(selectedGoods);
        orderIntention.addAmount(selectedGoods.getPrice());
    }

    /**
     * Linear scan over the checkout's selected offers; returns the first one whose id matches, or
     * null when none does.
     */
    protected final GoodsOffer findSelectedGoodsById(int goodsId) {
        for (GoodsOffer o : orderIntention.getGoodsCounts().keySet()) {
            if (o.getId() == goodsId) {
                return o;
            }
        }
        return null;
    }

    protected final GoodsOffer getOrCreateSelectedGoods(final Goods good) {
        return getOrCreateSelectedGoods(good, new ArrayList<>());
    }


    /**
     * An offer that is already selected wins, so groups are only used when a new offer has to be
     * built.
     */
    protected final GoodsOffer getOrCreateSelectedGoods(final Goods good, final List<GoodsList> groups) {
        GoodsOffer selectedGoods = findSelectedGoodsById(good.getId());
        if (selectedGoods == null) {
            selectedGoods = createSelectedGoods(good, groups);
        }
        return selectedGoods;
    }


    /**
     * New offers start at a selected count of zero, so a following increaseCount gives 1.
     */
    protected final GoodsOffer createSelectedGoods(final Goods good, final List<GoodsList> groups) {
        return GoodsOffer
                .builder()
                .withId(good.getId())
                .withName(good.getName())
                .withPrice(good.getPrice())
                .withSelectedCount(0)
                .withMaxCount(good.getMaxCount())
                .withOptions(groups)
                .build();
    }
}
