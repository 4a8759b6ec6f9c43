package ru.rambler.popcorn.sdk.presentation.screens.search;

/**
 * Loads the cached results; the item's value is not used.
 */
final class CacheLoadAction implements f.c.b_2 {

    private final SearchPresenter presenter;


    private CacheLoadAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(SearchPresenter presenter) {
        return new CacheLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.observableTransformer();
    }


}
