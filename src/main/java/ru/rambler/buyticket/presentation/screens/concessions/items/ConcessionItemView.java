/*
 * Lists the calls ConcessionItemPresenter makes on the item screen, from header text to adding,
 * removing and marking counters.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import java.util.List;

import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.kassa.base.StringProvider;

public interface ConcessionItemView extends StringProvider {

    /**
     * index is a flex item position, which for shown counters equals the item's position.
     */
    void setCounterCount(int index, int count);

    void addConcessionItem(int id, String text, int count, int max_count, boolean isAvailable);

    void showBackgroundImage(String url);

    void showMoreConcessions(List<ConcessionItem> concessions);

    void setLastCounterChecked(boolean isChecked);

    void addMoreButton();

    void showTitle(String title);

    void removeLastCounter();

    void showDescription(String description);

    void playAppearAnimation();
}
