/*
 * Success callback for card results: it asks the activity's MainPresenter to build result extras
 * from the event's code, returns them with RESULT_OK and finishes the activity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens;

import android.app.Activity;
import android.content.Intent;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter;

final class ResultAction implements rx.functions.Action1<EventInfo> {
    private final CardActivity activity;
    private ResultAction(CardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1<EventInfo> create(CardActivity activity){
        return new ResultAction(activity);
    }

    @Override
    public void call(EventInfo eventInfo) {
        Intent data = new Intent();
        // The cast requires the activity's presenter to be a MainPresenter.
        data.putExtras(((MainPresenter) activity.getPresenter()).buildResultExtras(eventInfo.getCode()));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
