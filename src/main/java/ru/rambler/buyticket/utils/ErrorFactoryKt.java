/*
 * Builds ApiException values through the exception's own factory, either from an explicit message
 * or from the generic loading-error string resource.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.error.ApiException;

public final class ErrorFactoryKt {

    public static final ErrorFactoryKt INSTANCE = new ErrorFactoryKt();

    private ErrorFactoryKt() {
    }

    public static final ApiException fromMessage(String errorMessage) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        return ApiException.FACTORY.createError(errorMessage);
    }

    /**
     * Resolves the localized loading-error text from the given context and routes it through
     * fromMessage, so both paths build errors the same way.
     */
    public static final ApiException fromContext(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        String message = context.getString(R.string.error_loading);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.error_loading)");
        return fromMessage(message);
    }

}
