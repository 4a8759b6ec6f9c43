/*
 * Shared, stateless Rx filter that drops null values, such as a deserializer result that produced
 * no object.
 */
package ru.rambler.popcorn.sdk.data.storage;

final class ObjectNotNullFilter implements rx.functions.Func1 {
    private static final ObjectNotNullFilter instance = new ObjectNotNullFilter();

    private ObjectNotNullFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
