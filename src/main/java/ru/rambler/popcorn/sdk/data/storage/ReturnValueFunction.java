/*
 * Rx mapping step that ignores its input and always emits the value captured at creation, such as
 * the object just cached.
 */
package ru.rambler.popcorn.sdk.data.storage;

final class ReturnValueFunction implements rx.functions.Func1 {
    private final Object value;

    private ReturnValueFunction(Object value) {
        this.value = value;
    }

    public static rx.functions.Func1 create(Object value) {
        return new ReturnValueFunction(value);
    }

    @Override
    public Object call(Object o) {
        return value;
    }
}
