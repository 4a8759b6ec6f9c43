/*
 * Ignores the emitted value and asks the presenter to load cached results; onStart2 runs it for
 * each empty query.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

final class CacheLoadAction implements rx.functions.Action1 {

    private final SearchPresenter presenter;


    private CacheLoadAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SearchPresenter presenter) {
        return new CacheLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.observableTransformer();
    }


}
