/*
 * Screen operations that SearchPresenter calls: switching between loading, list and error states,
 * filling results, opening an event and reading the current query.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public interface SearchView2 extends StringProvider {
    void showError(String message);

    void showResults(List<ModelInfo> items);

    void openEvent(ModelInfo event);

    void showLoading();

    void showList();

    String getQuery();
}
