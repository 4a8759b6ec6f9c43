/*
 * Error callback that ends the card screen on any failure: it sets RESULT_CANCELED and finishes
 * the CardActivity it was created for, without inspecting the throwable.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens;

import android.app.Activity;

final class ErrorAction implements rx.functions.Action1<Throwable> {
    private final CardActivity activity;
    private ErrorAction(CardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1<Throwable> create(CardActivity activity){
        return new ErrorAction(activity);
    }

    @Override
    public void call(Throwable throwable) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
