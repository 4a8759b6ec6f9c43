/*
 * Chooses the next checkout screen in a levels-based flow from the screen just finished and the
 * shared CheckoutState. The path runs from places selection, through an optional glasses info
 * screen, to the levels list. From there it goes to a seat map, row and place pickers, or free
 * seating, then through goods and discount steps, and ends at an express bottom-sheet order or a
 * receipt screen selected by the constructor's checkout flag. An unmatched screen yields null.
 */
package ru.rambler.buyticket.presentation.checkout;

import android.content.Context;

import ru.rambler.buyticket.presentation.screens.agerestriction.DiscountBottomSheetDialog;
import ru.rambler.buyticket.presentation.screens.agerestriction.PlacesSelectionFragment;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragment;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingFragment;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesInfoFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarMainFragment;
import ru.rambler.buyticket.presentation.screens.goods.selection.ShoppingCartFragment;
import ru.rambler.buyticket.presentation.screens.level.LevelsListFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapFragment;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.BottomSheetOrderFragment;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerFragment;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.kassa.analytics.ScreenTimingTracker;

public class LevelsResolver implements ScreenResolver {

    /**
     * Set once in the constructor; true selects CheckoutFragment and false selects OrderFragment
     * in checkoutScreen.
     */
    private boolean checkout;

    public LevelsResolver(boolean checkout) {
        this.checkout = checkout;
    }

    @Override
    public ScreenHost next(ScreenHost currentScreen, CheckoutState state, Context context) {

        ScreenHost result = null;

        if (currentScreen instanceof PlacesSelectionFragment) {
            result = glassesOrLevels(state);
        } else if (currentScreen instanceof GlassesInfoFragment) {
            result = new LevelsListFragment();
        } else if (currentScreen instanceof LevelsListFragment) {
            result = levelMapScreen(state);
        } else if (currentScreen instanceof FreeSeatingFragment) {
            // Free seating, the place picker and the seat map all lead into the same
            // goods-or-discount decision.
            result = placePickerScreen(state);
        } else if (currentScreen instanceof RowPickerFragment) {
            state.clearItems();
            result = new PlacePickerFragment();
        } else if (currentScreen instanceof PlacePickerFragment) {
            result = placePickerScreen(state);
        } else if (currentScreen instanceof SeatMapFragment) {
            result = placePickerScreen(state);
        } else if (currentScreen instanceof SnackBarMainFragment || currentScreen instanceof ShoppingCartFragment) {
            result = discountOrOrder(state);
        } else if (currentScreen instanceof DiscountBottomSheetDialog) {
            // After the discount sheet the flow goes to the snack bar screen, and that screen then
            // leads on to discountOrOrder.
            result = SnackBarMainFragment.newInstance();
        } else if (currentScreen instanceof DiscountFragment) {
            result = orderOrCheckout(state);
        } else if (currentScreen instanceof BottomSheetOrderFragment){
            result = checkoutScreen();
        }

        return result;

    }

    private ScreenHost placePickerScreen(CheckoutState state) {
        // When the state has goods, the discount bottom sheet comes first; otherwise
        // discountOrOrder decides.
        return (state.hasGoods()) ? DiscountBottomSheetDialog.newInstance() : discountOrOrder(state);
    }

    private ScreenHost discountOrOrder(CheckoutState state){
        // Ticket types are refreshed on the state before hasNoSingleTypeTickets is read; when that
        // check is true the discount screen is shown, otherwise orderOrCheckout decides.
        state.updateTicketTypes();
        return (state.hasNoSingleTypeTickets()) ? DiscountFragment.companion.newInstance() : orderOrCheckout(state);
    }

    private ScreenHost levelMapScreen(CheckoutState state) {

        String group = state.getSessionGroup().getAddress();
        // The groups TableView, XamlGeneration and Default use the row picker; any other group,
        // including null, uses the seat map.
        boolean free = "TableView".equals(group)
                || "XamlGeneration".equals(group)
                || "Default".equals(group);
        ScreenHost result;
        state.clearItems();

        // The session is dereferenced without a null check, so it must be set here; a paid session
        // goes to free seating whatever the group.
        if (state.getSession().isPaid()) {
            result = new FreeSeatingFragment();
        } else {
            result = free ? new RowPickerFragment() : new SeatMapFragment();
        }

        return result;
    }

    private ScreenHost glassesOrLevels(CheckoutState state) {
        return hasGlasses(state) ? new GlassesInfoFragment() : new LevelsListFragment();
    }

    private ScreenHost orderOrCheckout(CheckoutState state) {
        // The express bottom sheet is shown only when all three hold: the event's cancellation
        // policy is valid, the user is subscribed, and the default payment method is a known card
        // type; the checks are evaluated left to right and short-circuit.
        return state.getEvent().getCancellationPolicy().isValid() && state.isSubscribed() && CardTypeChecker.isKnownPaymentType(state.resolveDefaultPaymentMethod())
                ? new BottomSheetOrderFragment()
                : checkoutScreen();
    }

    private boolean hasGlasses(CheckoutState state) {
        return state.getBasket().isUsed();
    }

    private ScreenHost checkoutScreen() {
        // The receipt-screen timing event is recorded with the checkout flag on every call, before
        // the fragment is created.
        ScreenTimingTracker.trackReceiptScreenOpened(checkout);
        return checkout ? CheckoutFragment.newInstance() : new OrderFragment();
    }
}
