/*
 * Picks the next checkout screen in a fan-identification flow from the screen just finished, using
 * instanceof checks on it and the shared CheckoutState. The path runs from places selection,
 * through fan identification when a quantity is set, to the stadium screen, then to a seating
 * screen chosen by payment status and venue group, and ends at the sport order screen. Some steps
 * clear items or the session on the state. Any unmatched screen yields null.
 */
package ru.rambler.buyticket.presentation.checkout;

import android.content.Context;

import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.screens.agerestriction.PlacesSelectionFragment;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingFragment;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewFragment;
import ru.rambler.buyticket.presentation.screens.order.OrderSportFragment;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerFragment;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersFragment;

public class FanResolver implements ScreenResolver {

  @Override
  public ScreenHost next(ScreenHost currentScreen, CheckoutState state, Context context) {

    ScreenHost result = null;

    if (currentScreen instanceof PlacesSelectionFragment) {
      result = fanOrStadium(state);
    } else if (currentScreen instanceof StadiumFragment) {
      result = seatingScreen(state);
    } else if (currentScreen instanceof FreeSeatingFragment) {
      result = new OrderSportFragment();
    } else if (currentScreen instanceof PreviewFragment) {
      result = new TicketHoldersFragment();
    } else if (currentScreen instanceof RowPickerFragment) {
      state.clearItems();
      result = new PlacePickerFragment();
    } else if (currentScreen instanceof TicketHoldersFragment) {
      result = new OrderSportFragment();
    } else if (currentScreen instanceof FanIdentifyFragment) {
      result = new StadiumFragment();
    } else if (currentScreen instanceof PlacePickerFragment) {
      result = new OrderSportFragment();
    }
    return result;
  }

  private ScreenHost fanOrStadium(CheckoutState state) {
    // A zero quantity skips fan identification and goes straight to the stadium.
    return state.getQuantity() == 0 ? new StadiumFragment() : new FanIdentifyFragment();
  }

  private ScreenHost seatingScreen(CheckoutState state) {

    Order3 order = state.getSession();
    String group = state.getSessionGroup().getAddress();
    // Only the address groups "LentaStadium" and "Stadium" count as free venues; the match is
    // case-sensitive and tolerates a null group.
    boolean free = "LentaStadium".equals(group) || "Stadium".equals(group);
    BaseCheckoutFragment result;

    // Selected items are cleared on every path, before the branch.
    state.clearItems();

    // A paid order takes priority over the venue group and always leads to free seating; a null
    // order counts as unpaid.
    if (order != null && order.isPaid()) {
      result = new FreeSeatingFragment();
    } else {
      if (free) {
        // For free venues the session is dropped from the state before the preview screen is
        // shown.
        state.setSession(null);
        result = new PreviewFragment();
      } else {
        result = new RowPickerFragment();
      }
    }

    return result;
  }

}
