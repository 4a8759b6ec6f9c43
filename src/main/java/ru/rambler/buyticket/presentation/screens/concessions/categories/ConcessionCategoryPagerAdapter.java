/*
 * Supplies the category pager with one ConcessionItemFragment per category, each built from the
 * category at its position.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.buyticket.presentation.screens.concessions.items.ConcessionItemFragment;

public class ConcessionCategoryPagerAdapter extends FragmentStatePagerAdapter {
    private List<ConcessionCategoryItem> categories;

    public ConcessionCategoryPagerAdapter(FragmentManager fm, List<ConcessionCategoryItem> categories) {
      super(fm);

      this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
      // A fresh page is built on each request; FragmentStatePagerAdapter may destroy off-screen
      // pages and keep only their saved state, from which ConcessionItemFragment restores its
      // category.
      return ConcessionItemFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
      // The page count follows the list, so three categories give three pages.
      return categories.size();
    }
}
