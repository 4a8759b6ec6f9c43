/*
 * The kinds of seat a Seat can be given.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b.a;

public enum SeatType {
    FORDISABLED,
    COMMON,
    SOFA,
    VIP
}
