/*
 * Passes a tapped goods item from the category list to the fragment's presenter, together with the
 * number of units of that goods already selected, which comes from
 * GoodsCategoryFragment.countSelected.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import ru.rambler.buyticket.data.vo.goods.Goods;

final class FragmentGoodsClickListener implements GoodsAdapter.GoodsClickListener {
    private final
    GoodsCategoryFragment fragment;

    private FragmentGoodsClickListener(GoodsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static GoodsAdapter.GoodsClickListener create(GoodsCategoryFragment fragment) {
        return new FragmentGoodsClickListener(fragment);
    }

    @Override
    public void onGoodsClick(Goods goods) {
        // The count is read when the tap happens, so the value passed on matches the selection at
        // that moment.
        int selectedCount = this.fragment.countSelected(goods);
        this.fragment.presenter.showGoods(goods, selectedCount);
    }
}
