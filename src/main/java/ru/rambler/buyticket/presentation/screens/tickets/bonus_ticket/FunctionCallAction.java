package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import c.e.b.h;

// Wraps a function so it can be passed where an action is expected.
final class FunctionCallAction implements f.c.b_2 {
    private final c.e.a.b_2 function;

    FunctionCallAction(c.e.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void call(Object argument) {
        // The check below fails if the wrapped function returns null.
        Object result = function.invoke(argument);
        h.a(result, "invoke(...)");
    }
}
