/*
 * Holds the concession items for the bottom sheet and turns each one into a counter on the view.
 * loadItems must run first, because it fills the list that updateCount and getItems also read. The
 * view then reports count edits through updateCount, and getItems returns a copy of the list for
 * saving.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.util.NumberFormatter;

public class MoreConcessionsPresenter extends BasePresenter<MoreConcessionsView> {

    private ResourceProvider stringProvider;

    private List<ConcessionItem> items;

    public MoreConcessionsPresenter(ResourceProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    public void loadItems(final Bundle savedInstanceState, final Bundle arguments) {
        // Any non-null saved bundle takes precedence over the arguments, whether or not it holds
        // the key.
        if (hasSavedState(savedInstanceState)){
            items = readItems(savedInstanceState);
        } else {
            items = readItems(arguments);
        }
        showItems();
    }

    private boolean hasSavedState(Bundle savedInstanceState) {
        return savedInstanceState != null;
    }

    private List<ConcessionItem> readItems(Bundle bundle) {
        return bundle.getParcelableArrayList("KEY_CONCESSION_ITEMS");
    }

    private void showItems() {
        for (ConcessionItem item : items) {
            showItem(item);
        }
    }

    private void showItem(ConcessionItem item) {
        final int id = item.getId();
        // The title joins the item's name with its price, formatted by NumberFormatter, through
        // the concession_title_and_price string resource.
        final String title = stringProvider.getFormattedString(R.string.concession_title_and_price,
                item.getName(), NumberFormatter.format(item.getPrice()));
        final int currentCount = item.getSelectedCount();
        final boolean isRequired = item.isRequired();
        getView2().addConcessionCounter(id, title, currentCount, item.getMaxCount(), isRequired);
    }

    /**
     * Unknown ids are ignored; with duplicate ids only the first matching item changes.
     */
    public void updateCount(int id, int count) {
        final ConcessionItem item = findItem(id);
        if (item != null) {
           item.setSelectedCount(count);
        }
    }

    private ConcessionItem findItem(int id) {
        ConcessionItem item = null;
        for (ConcessionItem concessionItem : items) {
            if (concessionItem.getId() == id) {
                item = concessionItem;
                break;
            }
        }
        return item;
    }

    public ArrayList<ConcessionItem> getItems() {
        // Adding to or removing from the returned list leaves the presenter's list alone, but the
        // items themselves are shared, so later count updates show through.
        return new ArrayList<>(items);
    }
}
