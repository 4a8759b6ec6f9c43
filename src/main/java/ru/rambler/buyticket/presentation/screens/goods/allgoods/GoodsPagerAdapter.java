/*
 * Supplies one pager page per goods category. Each page is a GoodsCategoryFragment built from that
 * category's items, and the category name is the page title. The list starts empty, so the pager
 * shows no pages until setGoods is called.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryFragment;

public class GoodsPagerAdapter extends FragmentStatePagerAdapter {
    private List<GoodsCatalog> goodsCategories = new ArrayList<>();

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions below getCount, when it needs a new page
        // fragment.
        return GoodsCategoryFragment.newInstance(goodsCategories.get(position).getItems());
    }

    @Override
    public int getCount() {
        return goodsCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return goodsCategories.get(position).getName();
    }

    public void setGoods(final List<GoodsCatalog> goods) {
        // Keeps the caller's list itself, not a copy. A null list would make getCount throw.
        goodsCategories = goods;
        notifyDataSetChanged();
    }
}
