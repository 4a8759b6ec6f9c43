/*
 * Drives the goods cart screen: it copies the checkout's selected offers into a list for the view,
 * then handles count changes, removals and order creation. Each change updates the checkout
 * through the base helpers. It then pushes a fresh total: the checkout's goods amount plus the
 * summed prices of the selected payment method's orders, together with the order count and the
 * summed selected goods count. postOrder shows a loader and asks the order interactor to create
 * the order. On success it stores the returned trip in the checkout before moving on.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

@InjectViewState
public final class GoodsPresenter extends BaseGoodsPresenter<GoodsView> {

    /**
     * Filled, like the two fields below, by the members injection that the constructor calls.
     */
    public OrderInteractor dataProvider;

    public ResourceProvider resourceManager;

    public NetworkStateManager networkStateManager;

    /**
     * Snapshot of the checkout's selected offers taken in the constructor; it is handed to the
     * view on first attach, and the presenter does not edit it afterwards.
     */
    private List<GoodsOffer> selectedGoodsList = new ArrayList<>();


    public GoodsPresenter(final CheckoutState orderIntention) {
        super(orderIntention);
        // Injection must run before anything reads dataProvider, resourceManager or
        // networkStateManager.
        MainComponentHolder.getMainComponent().injectGoodsPresenter(this);
        final Map<GoodsOffer, Integer> counts = orderIntention.getGoodsCounts();
        updateSelectedGoods(counts);
    }


    /**
     * Sums only ticket prices from the selected payment method's orders, leaving goods out. For
     * example, orders at 300 and 250 give 550.
     */
    private double calculateTotalPrice() {
        double total = 0;

        final PaymentType paymentType = getOrderIntention().getSelectedPaymentMethod();

        for (Order orderTicket : paymentType.getOrders()) {
            total += orderTicket.getPrice();
        }

        return total;
    }


    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setupGoodsAndTicketsViewPager(selectedGoodsList, getOrderIntention().getSelectedPaymentMethod().getOrders());
        // The shown total is goods plus tickets, e.g. a goods amount of 200 and tickets of 550
        // show 750; the second argument is the number of orders.
        double  totalPrice = getOrderIntention().getAmount() + calculateTotalPrice();
        getViewState().showTotalPriceAndCounts(totalPrice, getOrderIntention().getSelectedPaymentMethod().getOrders().size(), calculateTotalCount());
    }

    /**
     * Adds each offer's own selected count rather than the map's values, e.g. offers with counts 2
     * and 1 give 3.
     */
    private int calculateTotalCount() {
        int totalCount = 0;
        Map<GoodsOffer, Integer> map = getOrderIntention().getGoodsCounts();
        for (GoodsOffer selectedGoods : map.keySet()) {
            totalCount += selectedGoods.getSelectedCount();
        }
        return totalCount;
    }


    /**
     * Only asks the view to go back to the previous screen.
     */
    public final void applySchedulers() {
        getViewState().navigateToPreviousScreen();
    }


    /**
     * A null or empty map yields an empty list rather than null, so the view always gets a list.
     */
    private void updateSelectedGoods(final Map<GoodsOffer, Integer> goodsCounts) {
        selectedGoodsList = new ArrayList<>();
        if (goodsCounts != null && !goodsCounts.isEmpty()) {
            selectedGoodsList.addAll(goodsCounts.keySet());
        }
    }


    public final void increaseGoodsCount(final GoodsOffer selectedGoods, final int position) {
        // Counts stop at the offer's max count; at the limit a tap changes nothing and sends no
        // view update.
        if (selectedGoods.getSelectedCount() < selectedGoods.getMaxCount()) {
            increaseCount(selectedGoods);
            getViewState().updateItemCount(selectedGoods, position);
            double  totalPrice = getOrderIntention().getAmount() + calculateTotalPrice();
            getViewState().showTotalPriceAndCounts(totalPrice, getOrderIntention().getSelectedPaymentMethod().getOrders().size(), calculateTotalCount());
        }
    }


    public final void decreaseGoodsCount(final GoodsOffer selectedGoods, final int position) {
        // A count of 1 is never lowered to zero here; instead the view is asked to confirm
        // deleting the item.
        if (selectedGoods.getSelectedCount() > 1) {
            decreaseCount(selectedGoods);
            getViewState().updateItemCount(selectedGoods, position);
            double  totalPrice = getOrderIntention().getAmount() + calculateTotalPrice();
            getViewState().showTotalPriceAndCounts(totalPrice, getOrderIntention().getSelectedPaymentMethod().getOrders().size(), calculateTotalCount());
        } else {
            getViewState().showDeleteGoodDialog(selectedGoods, position);
        }
    }


    public final void removeGoods(final GoodsOffer selectedGoods, final int position) {
        // Nothing changes when the checkout reports the offer was not removed. Otherwise the
        // amount drops by price times count, e.g. 3 at 150 subtracts 450.
        if (getOrderIntention().removeGoods(selectedGoods)) {
            getOrderIntention().subtractAmount(selectedGoods.getPrice() * selectedGoods.getSelectedCount());
            getOrderIntention().getGoodsCounts().remove(selectedGoods);
            getViewState().deleteItemInPosition(position);
            double  totalPrice = getOrderIntention().getAmount() + calculateTotalPrice();
            getViewState().showTotalPriceAndCounts(totalPrice, getOrderIntention().getSelectedPaymentMethod().getOrders().size(), calculateTotalCount());
        }
    }


    /**
     * Loading is switched on first and switched off again in both the success and the error
     * callback.
     */
    public final void postOrder(final CheckoutState orderIntention) {
        getViewState().showLoading(true);
        subscribe(dataProvider.createOrder(orderIntention),
                trip -> onPostOrderSuccess(trip),
                error -> onPostOrderError(error));
    }


    /**
     * The trip is stored in the checkout before the loader is hidden and the view moves to the
     * next screen.
     */
    private void onPostOrderSuccess(final Trip trip) {
        getOrderIntention().setEvent(trip);
        getViewState().showLoading(false);
        getViewState().navigateToNextScreen();
    }


    /**
     * The message text comes from the inherited getErrorMessage, which is given the network state
     * and resource providers.
     */
    private void onPostOrderError(final Throwable error) {
        getViewState().showLoading(false);
        getViewState().showErrorMessage(getErrorMessage(networkStateManager, resourceManager, error));
    }

}
