/*
 * Gives the presenter screen-host access plus the fragment's activity, which it uses to open a
 * URL.
 */
package ru.rambler.buyticket.presentation.screens.ticketholders;

import android.app.Activity;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface TicketHoldersView extends ScreenHost, MvpView2 {
    Activity getActivity2();
}
