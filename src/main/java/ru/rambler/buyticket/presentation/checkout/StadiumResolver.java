/*
 * Chooses the next checkout screen in a stadium flow from the screen just finished and the shared
 * CheckoutState. Places selection leads to the stadium screen, then to free seating, a preview, or
 * row and place pickers depending on payment status and venue group. When the state has goods,
 * discount and goods screens follow, and the flow ends at an express bottom-sheet order or a
 * receipt screen. The constructor's checkout flag selects CheckoutFragment over OrderSportFragment
 * and is passed to timing analytics. An unmatched screen yields null.
 */
package ru.rambler.buyticket.presentation.checkout;

import android.content.Context;

import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.presentation.screens.agerestriction.DiscountBottomSheetDialog;
import ru.rambler.buyticket.presentation.screens.agerestriction.PlacesSelectionFragment;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragment;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewFragment;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.BottomSheetOrderFragment;
import ru.rambler.buyticket.presentation.screens.order.OrderSportFragment;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerFragment;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.kassa.analytics.ScreenTimingTracker;

public class StadiumResolver implements ScreenResolver {

    private boolean checkout;

    public StadiumResolver(boolean checkout) {
        this.checkout = checkout;
    }

    @Override
    public ScreenHost next(ScreenHost currentScreen, CheckoutState state, Context context) {

        ScreenHost result = null;

        if (currentScreen instanceof PlacesSelectionFragment) {
            result = new StadiumFragment();
        } else if (currentScreen instanceof StadiumFragment) {
            result = stadiumFallback(state);
        } else if (currentScreen instanceof FreeSeatingFragment) {
            result = bottomSheetOrCheckout(state);
        } else if (currentScreen instanceof PreviewFragment) {
            result = bottomSheetOrCheckout(state);
        } else if (currentScreen instanceof RowPickerFragment) {
            state.clearItems();
            result = new PlacePickerFragment();
        } else if (currentScreen instanceof PlacePickerFragment) {
            result = (state.hasGoods()) ? DiscountBottomSheetDialog.newInstance() : bottomSheetOrCheckout(state);
        } else if (currentScreen instanceof DiscountBottomSheetDialog) {
            // hasGoods is checked again after the discount sheet; if it is still true the goods
            // screen follows, otherwise the order choice.
            result = (state.hasGoods()) ? new GoodsFragment() : bottomSheetOrCheckout(state);
        } else if (currentScreen instanceof GoodsFragment) {
            result = bottomSheetOrCheckout(state);
        } else if (currentScreen instanceof BottomSheetOrderFragment){
            result = checkoutScreen();
        }

        return result;

    }

    private ScreenHost stadiumFallback(CheckoutState state) {

        Order3 session = state.getSession();
        String group = state.getSessionGroup().getAddress();
        // Only "LentaStadium" and "Stadium" count as free venues; they get a preview instead of
        // row picking.
        boolean free = "LentaStadium".equals(group) || "Stadium".equals(group);

        ScreenHost result;

        // Items are cleared on every path; unlike FanResolver, the session is kept when the
        // preview is shown.
        state.clearItems();

        // A null session is tolerated and treated as unpaid.
        if (session != null && session.isPaid()) {
            result = new FreeSeatingFragment();
        } else {
            result = free ? new PreviewFragment() : new RowPickerFragment();
        }
        return result;
    }

    private ScreenHost bottomSheetOrCheckout(CheckoutState state) {
        // The bottom sheet requires all three conditions: a valid cancellation policy, an active
        // subscription and a known default payment type. If any one fails, the receipt screen is
        // shown.
        return state.getEvent().getCancellationPolicy().isValid() && state.isSubscribed() && CardTypeChecker.isKnownPaymentType(state.resolveDefaultPaymentMethod())
                ? new BottomSheetOrderFragment()
                : checkoutScreen();
    }

    private ScreenHost checkoutScreen() {
        ScreenTimingTracker.trackReceiptScreenOpened(checkout);
        return checkout ? CheckoutFragment.newInstance() : new OrderSportFragment();
    }
}
