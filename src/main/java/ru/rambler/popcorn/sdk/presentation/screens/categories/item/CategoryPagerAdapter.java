/*
 * Feeds a category's badges to a ViewPager as pages: the count and tab titles come from the badge
 * list. Each page fragment is built by CategoryItemPageFactory from the category type and that
 * badge's priority, so all pages share one type and differ only by priority. As a
 * FragmentStatePagerAdapter, it may destroy page fragments and rebuild them through getItem.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ru.rambler.popcorn.sdk.data.badge.Badge;
import ru.rambler.popcorn.sdk.data.badge.Category;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    private final Category category;
    private final CategoryItemPageFactory pageFactory = new CategoryItemPageFactory();

    public CategoryPagerAdapter(FragmentManager fm, Category category) {
        super(fm);
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie within the badge list, which the pager keeps below getCount.
        Badge badge = category.getBadges().get(position);
        return pageFactory.createFragment(category.getType(), badge.getPriority());
    }

    @Override
    public int getCount() {
        return category.getBadges().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return category.getBadges().get(position).getLabel();
    }
}
