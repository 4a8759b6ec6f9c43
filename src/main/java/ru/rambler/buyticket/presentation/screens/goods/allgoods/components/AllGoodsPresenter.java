/*
 * Drives the all-goods catalog screen over the shared CheckoutState. It adds, removes or sets
 * goods counts, keeps the checkout amount in step, and pushes each item count and the basket total
 * to the view. On first attach it loads discount banners. setOrderIntention posts the order and
 * either navigates with the resulting trip or shows an error. refreshGoodsPrices copies each
 * current selection into goods.sequence, which ComboGoodsPresenter reads as the starting combo
 * count.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.discount.DiscountBannerProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.goods.selection.BaseGoodsPresenter;

@InjectViewState
public final class AllGoodsPresenter extends BaseGoodsPresenter<GoodsListView> {

    @Inject
    public DiscountBannerProvider loadDiscountBannerUseCase;

    @Inject
    public OrderInteractor dataProvider;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public ResourceProvider resourceManager;

    public AllGoodsPresenter(CheckoutState orderIntention) {
        super(orderIntention);
        MainComponentHolder.getMainComponent().injectAllGoodsPresenter(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The banner block is shown only for a non-empty list. A load failure is only logged and
        // leaves the block unchanged.
        subscribe(loadDiscountBannerUseCase.getBanners(),
            banners -> {
                getViewState().setDiscountsBlockVisible(!banners.isEmpty());
                getViewState().setDiscountBanners(banners);
            },
            throwable -> Log.d(getClass().getSimpleName(), "Error load discount banners")
        );
    }

    /**
     * position indexes the category list, so an out-of-range value throws.
     */
    public List<Goods> getGoodsInCategory(int position) {
        return getOrderIntention().getGoods().get(position).getItems();
    }

    /**
     * Total goods count in the checkout state, shown as the basket badge.
     */
    public int applySchedulers() {
        return getOrderIntention().countGoods();
    }

    public void refreshGoodsPrices() {
        for (GoodsCatalog category : getOrderIntention().getGoods()) {
            for (Goods goods : category.getItems()) {
                GoodsOffer selectedGoods = findSelectedGoodsById(goods.getId());
                // Goods with no selected offer get 0.
                goods.sequence = selectedGoods == null ? 0 : selectedGoods.getSelectedCount();
            }
        }
    }

    public void refreshView() {
        getViewState().navigateToPreviousScreen();
    }

    public void setOrderIntention(CheckoutState orderIntention) {
        postOrder(orderIntention);
    }

    /**
     * Returns false and changes nothing when the offer's count is already 0.
     */
    public boolean removeGood(Goods good) {
        GoodsOffer goodsOffer = getOrCreateSelectedGoods(good);

        if (goodsOffer.getSelectedCount() > 0) {
            decreaseCount(goodsOffer);
            getViewState().setBasketCount(applySchedulers());
            return true;
        }
        return false;
    }

    public boolean addGood(Goods good) {
        GoodsOffer goodsOffer = getOrCreateSelectedGoods(good);
        // The limit comes from the goods' max count, so at the max the call returns false.
        if (goodsOffer.getSelectedCount() < good.getMaxCount()) {
            increaseCount(goodsOffer);
            getViewState().setBasketCount(applySchedulers());
            return true;
        }
        return false;
    }

    /**
     * A value of 0 removes the offer from the checkout. Any other value goes through applyCount.
     */
    public boolean setGoodsCount(Goods good, int value) {
        GoodsOffer goodsOffer = getOrCreateSelectedGoods(good);
        if (value == 0) {
            clearGood(goodsOffer);
            return true;
        } else {
            return applyCount(goodsOffer, value);
        }
    }

    public int getSelectedCount(Goods good) {
        GoodsOffer goods = findSelectedGoodsById(good.getId());
        return goods == null ? 0 : goods.getSelectedCount();
    }

    /**
     * Adjusts the amount by the difference only. At price 100, going from 2 to 5 adds 300, and
     * going from 5 to 1 subtracts 400. An unchanged count returns false without touching the view.
     */
    private boolean applyCount(GoodsOffer goodsOffer, int value) {
        int count = value - goodsOffer.getSelectedCount();
        if (count == 0) {
            return false;
        }
        if (count > 0) {
            getOrderIntention().addAmount(count * goodsOffer.getPrice());
        } else {
            getOrderIntention().subtractAmount(Math.abs(count) * goodsOffer.getPrice());
        }

        goodsOffer.setSelectedCount(value);
        // Called after the count is set, so the checkout state receives the new count.
        getOrderIntention().addGoods(goodsOffer);

        getViewState().setConcessionCount(goodsOffer.getId(), goodsOffer.getSelectedCount());
        getViewState().setBasketCount(applySchedulers());
        return true;
    }

    private void clearGood(GoodsOffer goodsOffer) {
        // The amount is reduced only when removeGoods reports a removal, so an offer that was
        // never in the checkout does not lower the total. The count is still reset and the view
        // updated.
        if (getOrderIntention().removeGoods(goodsOffer)) {
            getOrderIntention().subtractAmount(goodsOffer.getPrice() * goodsOffer.getSelectedCount());
        }
        goodsOffer.setSelectedCount(0);
        getViewState().setConcessionCount(goodsOffer.getId(), goodsOffer.getSelectedCount());
        getViewState().setBasketCount(applySchedulers());
    }

    /**
     * Оформить заказ с выбранными товарами
     */
    private void postOrder(final CheckoutState orderIntention) {
        // Both the success path and the error path turn the loading indicator off.
        getViewState().showLoading(true);
        subscribe(dataProvider.createOrder(orderIntention),
            order -> handleOrderResult(order),
            throwable -> handleError(throwable));
    }

    private void handleOrderResult(Trip order) {
        // The trip is stored in the checkout state before navigating, so the next screen can read
        // it.
        getOrderIntention().setEvent(order);
        getViewState().showLoading(false);
        getViewState().navigateToNextScreen(order);
    }

    private void handleError(Throwable throwable) {
        getViewState().showLoading(false);
        // The message is derived from the throwable together with the network state and string
        // resources.
        getViewState().showErrorMessage(getErrorMessage(networkStateManager, resourceManager, throwable));
    }

}
