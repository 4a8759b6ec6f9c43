/*
 * View contract for date-based cards: the presenter pushes list items, title and subtitle into it
 * and reads from it the host activity and the EntityCallback used to open further cards.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date;

import android.app.Activity;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;

public interface DateView extends MvpView2 {
    void showItems(List<CardListItem> items);
    void showTitle(String title);
    void showSubtitle(String subtitle);
    Activity getActivity4();
    void close();
    EntityCallback getCallback();
}
