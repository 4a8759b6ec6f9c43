/*
 * Connects the category fragment's pager and page indicator fields to views in the inflated layout
 * and clears them again; the constructor fills both fields, and unbind empties them and may run
 * only once.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import ru.rambler.buyticket.R;

public class ConcessionCategoryFragment_ViewBinding implements Unbinder {
  private ConcessionCategoryFragment target;

  public ConcessionCategoryFragment_ViewBinding(ConcessionCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a broken
    // layout fails here instead of on first use.
    target.concessionsViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.concessions_view_pager, "field 'concessionsViewPager'", ViewPager.class);
    target.indefinitePagerIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.indefinite_pager_indicator, "field 'indefinitePagerIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  public void unbind() {
    ConcessionCategoryFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concessionsViewPager = null;
    target.indefinitePagerIndicator = null;
  }
}
