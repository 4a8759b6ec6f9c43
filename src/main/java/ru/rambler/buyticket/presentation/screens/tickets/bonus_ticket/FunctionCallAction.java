package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import kotlin.jvm.internal.Intrinsics;

// Wraps a function so it can be passed where an action is expected.
final class FunctionCallAction implements rx.functions.Action1 {
    private final kotlin.jvm.functions.Function1 function;

    FunctionCallAction(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object argument) {
        // The check below fails if the wrapped function returns null.
        Object result = function.invoke(argument);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
