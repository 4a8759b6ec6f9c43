/*
 * Supplies one CategoryItemFragment page per category, titled with the category's title. The list
 * starts empty, and setItems swaps it while the tracking base class discards fragments built for
 * the old list.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Collections;
import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemFragment;

public class CategoriesPagerAdapter extends FragmentTrackingPagerAdapter {

    /**
     * An empty default makes getCount return 0 before the first setItems.
     */
    private List<Category> items = Collections.emptyList();

    public CategoriesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions that have no existing fragment; the position must be below
        // getCount.
        return CategoryItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    public void setItems(List<Category> items) {
        // The list is kept by reference; the old page fragments are dropped before notifyDataSetChanged() runs.
        this.items = items;
        clearFragments();
        notifyDataSetChanged();
    }

}
