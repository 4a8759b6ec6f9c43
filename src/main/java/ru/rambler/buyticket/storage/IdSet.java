/*
 * Minimal set of int ids that supports only membership tests and insertion.
 */
package ru.rambler.buyticket.storage;

public interface IdSet {
    boolean contains(int id);

    void add(int id);
}
