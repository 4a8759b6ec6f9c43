/*
 * Single-method contract for anything that can report whether it is currently available.
 */
package ru.rambler.buyticket.utils;

public interface Availability {
    boolean isAvailable();
}
