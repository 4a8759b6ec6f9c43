/*
 * Turns a content group's schedules into card list rows. Schedules are sorted in place with active
 * venues first, and a date header is added when matchesType is true. Then either one matching
 * cinema row is returned or rows are filtered by venue name, and movie content gets a description
 * card on top.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.list;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import ru.rambler.popcorn.sdk.data.content.CinemaContent;
import ru.rambler.popcorn.sdk.data.content.ContentGroup;
import ru.rambler.popcorn.sdk.data.content.MovieContent;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.DateHeaderItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.DescriptionCard;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.MovieDescriptionCard;

public class CardItemsBuilder {

    /**
     * The group must be non-null with a mutable items list, because sorting reorders that list in
     * place and so changes the caller's group too.
     */
    public List<CardListItem> buildItems(String query, boolean showDescriptionFull, ContentGroup group, DateTime date) {
        sortItems(group);

        List<CardListItem> itemList = new ArrayList<>();
        if (group.matchesType()) {
            itemList.add(new DateHeaderItem(date));
        }
        // A cinema with a set id shows only the schedule whose event matches it
        if (group instanceof CinemaContent) {
            // A code of zero or less skips this branch.
            long id = ((CinemaContent) group).getCinema().getCode();
            if (id > 0) {
                for (Schedule schedule : group.getItems()) {
                    if (id == schedule.getEvent().getCode()) {
                        itemList.add(new CardItem(schedule));
                        // Returns on the first schedule whose event code equals the cinema code,
                        // with the header if any plus that row; query and description are ignored.
                        // With no match, filtering follows.
                        return itemList;
                    }
                }
            }
        }
        itemList = filterItems(query, itemList, group);

        if (group instanceof MovieContent) {
            if (showDescriptionFull)
                itemList.add(0, new MovieDescriptionCard(((MovieContent) group).getMovie()));
            else
                itemList.add(0, new DescriptionCard(((MovieContent) group).getMovie()));
        }
        return itemList;
    }

    public List<CardListItem> buildItemsByQuery(String query, ContentGroup contentGroup, DateTime date) {
        return buildItems(query, true, contentGroup, date);
    }

    public List<CardListItem> buildItemsUnfiltered(ContentGroup contentGroup, DateTime date) {
        // A null query counts as empty, so every schedule becomes a row and the header is kept.
        return buildItemsByQuery(null, contentGroup, date);
    }

    // Header items are kept only when there is no query; with a query, venues are matched by name
    private List<CardListItem> filterItems(String query, List<CardListItem> headerItems, ContentGroup contentGroup) {
        sortItems(contentGroup);
        List<CardListItem> itemList = new ArrayList<>();
        boolean hasQuery = !TextUtils.isEmpty(query);

        if (!hasQuery) itemList.addAll(headerItems);
        else query = query.toUpperCase();
        if (contentGroup != null && contentGroup.getItems() != null) {
            for (Schedule schedule : contentGroup.getItems()) {
                if (hasQuery) {
                    // A schedule with no venue or no venue name is skipped when there is a query.
                    if (schedule.getVenue() != null && schedule.getVenue().getName() != null
                            && schedule.getVenue().getName().toUpperCase().contains(query)) itemList.add(new CardItem(schedule));
                }
                else {
                    itemList.add(new CardItem(schedule));
                }
            }
        }
        return itemList;
    }

    private void sortItems(ContentGroup contentGroup) {
        // Reorders the list from getItems in place; sorting again, as filterItems does, leaves a
        // stable sort's result unchanged.
        Collections.sort(contentGroup.getItems(), CardItemComparator.getInstance());
    }
}
