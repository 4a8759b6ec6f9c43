/*
 * Casts each value from the debounced, length-filtered query stream to String and hands it to the
 * presenter's search, which shows loading and queries the network.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

final class SearchQueryAction implements rx.functions.Action1 {

    private final SearchPresenter presenter;

    private SearchQueryAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SearchPresenter presenter) {
        return new SearchQueryAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.search((String) o);
    }


}
