package ru.rambler.buyticket.presentation.utils.picker;

/**
 * Common type returned by SeatFactory.
 */
public interface SeatKey {
    // Marker interface for seat keys
}
