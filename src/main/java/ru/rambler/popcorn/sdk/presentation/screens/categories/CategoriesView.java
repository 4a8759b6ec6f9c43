/*
 * Screen contract the presenter drives: showCategories replaces the displayed list, and showError
 * shows a message in place of the content.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.popcorn.sdk.data.badge.Category;

public interface CategoriesView extends MvpView2 {

    void showError(String errorMessage);

    void showCategories(List<Category> t);

}
