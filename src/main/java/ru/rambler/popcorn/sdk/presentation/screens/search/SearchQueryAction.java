package ru.rambler.popcorn.sdk.presentation.screens.search;

/**
 * Starts a network search for every query that passes the filter.
 */
final class SearchQueryAction implements f.c.b_2 {

    private final SearchPresenter presenter;

    private SearchQueryAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(SearchPresenter presenter) {
        return new SearchQueryAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.search((String) o);
    }


}
