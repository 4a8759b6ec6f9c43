/*
 * Declares the one callback the category presenter uses to deliver the category list to its
 * screen.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import java.util.List;

import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.kassa.base.MvpView2;

public interface ConcessionCategoryView extends MvpView2 {

    void showCategories(List<ConcessionCategoryItem> categories);
}
