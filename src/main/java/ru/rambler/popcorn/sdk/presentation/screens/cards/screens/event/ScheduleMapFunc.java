/*
 * A raw Func1 that EventCardPresenter.load uses in flatMap: it casts each emitted schedule list to
 * List, passes it to the presenter's scheduleUseCase.markFavorites, and converts the result back
 * to an Observable for flatMap to merge.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import java.util.List;

/**
 * Passes loaded schedules through the presenter's favorites interactor.
 */
final class ScheduleMapFunc implements rx.functions.Func1 {

    private final EventCardPresenter presenter;

    private ScheduleMapFunc(EventCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(EventCardPresenter presenter) {
        return new ScheduleMapFunc(presenter);
    }

    @Override
    public Object call(Object aItems) {
        //noinspection unchecked
        return presenter.scheduleUseCase.markFavorites((List) aItems).toObservable();
    }
}
