/*
 * Presenter for the category screen with no behaviour of its own; the @Inject constructor lets
 * dependency injection build it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import javax.inject.Inject;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;

public class CategoryItemPresenter extends BasePresenter<StringProvider> {

    @Inject
    public CategoryItemPresenter() {
    }
}
