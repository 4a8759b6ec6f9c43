/*
 * Screen kinds; the presenter branches on free seating and common map.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

public enum TicketsFragmentType {
    COMMON_MAP_FRAGMENT,
    PLACE_PICKER_FRAGMENT,
    FREE_SEATING_FRAGMENT,
    LEVEL_MAP_FRAGMENT,
}
