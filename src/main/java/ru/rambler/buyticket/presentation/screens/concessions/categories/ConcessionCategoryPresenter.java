/*
 * Reads the category list from the fragment's arguments, keeps it in a field and hands it straight
 * to the view.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import android.os.Bundle;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class ConcessionCategoryPresenter extends NetworkAwarePresenter<ConcessionCategoryView> {

  private List<ConcessionCategoryItem> categories;

  public ConcessionCategoryPresenter(NetworkStateManager networkStateManager) {
    super(networkStateManager);
  }

  @Override
  protected void retry() {

  }

  public void loadCategories(Bundle bundle) {
    categories = extractCategories(bundle);
    getView2().showCategories(categories);
  }

  private List<ConcessionCategoryItem> extractCategories(Bundle bundle) {
    // A missing key makes Bundle return null, and that null is what showCategories then receives.
    return bundle.getParcelableArrayList("KEY_CONCESSION_CATEGORY_ITEM");
  }
}
