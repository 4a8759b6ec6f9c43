/*
 * Shared Action1 that discards every emitted item, leaving only errors to be handled.
 */
package ru.rambler.buyticket.data;

final class NoOpConsumer<T> implements rx.functions.Action1<T> {

    static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void call(T t) {
    }

}
