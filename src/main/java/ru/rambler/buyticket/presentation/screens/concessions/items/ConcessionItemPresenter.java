/*
 * Holds one concession category and decides step by step what the item screen shows.
 * restoreCategory loads the category, pushes the header and starts the counters with item 0.
 * Layout callbacks then reach onCounterIncremented, onCounterDecremented and onCounterCleared,
 * which add one item, remove one counter, or finish by marking the more button. Count changes
 * update the matching item by id, so getCategory returns the current selections.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import android.os.Bundle;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.util.NumberFormatter;

public class ConcessionItemPresenter extends BasePresenter<ConcessionItemView> {

  private ConcessionCategoryItem category;

  private ResourceProvider resourceProvider;

  public ConcessionItemPresenter(ResourceProvider resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

    public void restoreCategory(Bundle savedInstanceState, Bundle arguments) {
        if (hasBundle(savedInstanceState)) {
            category = readCategory(savedInstanceState);
        } else {
            category = readCategory(arguments);
        }

        // The header is shown even when the category has no items; only a non-empty list starts
        // the counters.
        singleTransformer();
        if (completableTransformer()) {
            showItem(getItem(0));
        }
    }

    private boolean hasBundle(Bundle savedInstanceState) {
        return savedInstanceState != null;
    }

    private ConcessionCategoryItem readCategory(Bundle bundle) {
        return bundle.getParcelable("KEY_CATEGORY_ITEM");
    }

    private void singleTransformer() {
        getView2().showBackgroundImage(category.getImageUrl());
        getView2().showTitle(category.getTitle());
        getView2().showDescription(category.getDescription());
    }

    private boolean completableTransformer() {
        return category.getItems() != null && category.getItems().isEmpty() == false;
    }

    private ConcessionItem getItem(int position) {
        return category.getItems().get(position);
    }

    private int getItemCount() {
        return category.getItems().size();
    }

    private void showItem(ConcessionItem item) {
        final int id = item.getId();

        // The counter label combines the item's name and formatted price through the
        // concession_title_and_price string.
        String priceStr = NumberFormatter.format(item.getPrice());
        String text = resourceProvider.getFormattedString(R.string.concession_title_and_price,
            item.getName(), priceStr);

        final int count = item.getSelectedCount();
        final boolean isAvailable = item.isRequired();

        getView2().addConcessionItem(id, text, count, item.getMaxCount(), isAvailable);
    }

    public void onMoreClicked() {
        final List<ConcessionItem> concessions = category.getItems();
        getView2().showMoreConcessions(concessions);
    }

    // checks the last counter if any item from the given index on is selected
    public void updateSelection(int index) {
        // index is the more button's position, which equals the number of counters shown and so
        // the first hidden item. Example: with items 0 to 2 shown and item 4 selected, the loop
        // reaches 4 and marks the button.
        for (int i = index; i < getItemCount(); i++) {
            if (getItem(i).getSelectedCount() > 0) {
                getView2().setLastCounterChecked(true);

                return;
            }
        }

        getView2().setLastCounterChecked(false);
    }

    // counters may take up to two lines; past that the "more" button is shown instead
    public void onCounterIncremented(int index, int lines) {
        // Example: with 4 items, item 2 laid out on two lines gives index 2, so item 3 is shown;
        // after item 3, with no item 4, the animation plays.
        if (lines <= 2) {
            if (hasItemAt(index + 1)) {
                showItem(getItem(index + 1));
            } else {
                getView2().playAppearAnimation();
            }
        } else {
            getView2().addMoreButton();
        }
    }

    public void onCounterDecremented(int lines, int index) {
        // Reached once the more button is laid out: while rows exceed two, the counter before the
        // button is removed; otherwise the button's mark is set from the hidden items.
        if (lines > 2) {
            getView2().removeLastCounter();
        } else {
            updateSelection(index);
        }
    }

    public void onCounterCleared(int lines, int index) {
        // Reached after each removal, so removals repeat until two lines remain; then the button
        // is marked and the animation plays.
        if (lines > 2) {
            getView2().removeLastCounter();
        } else {
            updateSelection(index);
            getView2().playAppearAnimation();
        }
    }

    private boolean hasItemAt(int index) {
        return index < category.getItems().size();
    }

    public void onItemCountChanged(int id, int count) {
        final ConcessionItem item = findItemById(id);
        if(item != null) {
            item.setSelectedCount(count);
        }
    }

    public void onCounterChanged(int index, int id, int count) {
        onItemCountChanged(id, count);

        final int itemIndex = indexOfItem(id);
        // An index below the last one means the item has its own counter, which takes the new
        // count; otherwise the item is hidden and the button's mark is recomputed. Example: with
        // the button at 3, item 1 gives setCounterCount(1, count) and item 5 gives
        // updateSelection(3).
        if (itemIndex < index) {
            getView2().setCounterCount(itemIndex, count);
        } else {
            updateSelection(index);
        }
    }

    private ConcessionItem findItemById(int id) {
        ConcessionItem item;
        final int size = getItemCount();
        // If ids repeat, the first match wins.
        for(int i = 0; i < size; i++) {
            item = getItem(i);
            if(id == item.getId()) {
                return item;
            }
        }

        return null;
    }

    private int indexOfItem(int id) {
      final int size = getItemCount();
      for (int i = 0; i < size; i++) {
        if (id == getItem(i).getId()) {
            return i;
        }
      }

      return -1;
    }

  public ConcessionCategoryItem getCategory() {
      return category;
    }
}
