/*
 * IdSet backed by a HashSet of boxed ints. Adding an id that is already present changes nothing.
 */
package ru.rambler.buyticket.storage;

import java.util.HashSet;

public final class HashIdSet implements IdSet {
    private final HashSet<Integer> ids = new HashSet<>();

    @Override
    public boolean contains(int id) {
        return ids.contains(id);
    }

    @Override
    public void add(int id) {
        ids.add(id);
    }
}
