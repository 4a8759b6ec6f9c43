package ru.rambler.buyticket.utils;

import android.content.Context;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.error.ApiException;

public final class ErrorFactoryKt {

    public static final ErrorFactoryKt INSTANCE = new ErrorFactoryKt();

    private ErrorFactoryKt() {
    }

    public static final ApiException fromMessage(String errorMessage) {
        c.e.b.h.b(errorMessage, "errorMessage");
        return ApiException.FACTORY.create(errorMessage);
    }

    /**
     * Wraps the R.string.error_loading text in an ApiException through the same factory that
     * fromMessage uses.
     */
    public static final ApiException fromContext(Context context) {
        c.e.b.h.b(context, "context");
        String message = context.getString(R.string.error_loading);
        c.e.b.h.a(message, "context.getString(R.string.error_loading)");
        return fromMessage(message);
    }

}
