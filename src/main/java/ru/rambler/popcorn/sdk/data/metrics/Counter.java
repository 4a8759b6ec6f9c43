/*
 * Holds an int count that is read-only: 0 from the no-argument constructor, otherwise the given
 * value.
 */
package ru.rambler.popcorn.sdk.data.metrics;

public class Counter {
    private int count;

    public Counter() {
    }

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
