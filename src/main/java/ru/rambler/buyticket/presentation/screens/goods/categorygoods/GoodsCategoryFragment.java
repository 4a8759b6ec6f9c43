/*
 * Shows one category's goods in a vertical list and opens a bottom sheet for a tapped item.
 * newInstance stores the goods in the arguments under KEY_GOODS, and onViewCreated binds the views
 * and builds the adapter from those arguments. A tap goes through FragmentGoodsClickListener,
 * which asks countSelected for the units already chosen and then calls the presenter. The
 * presenter responds through showSelectedGoods or showMaxLimitMessage. notifyParentFragment asks
 * the enclosing GoodsFragment to refresh its cart.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsFragment;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.SelectedGoodsBottomSheetDialogFragment;

public class GoodsCategoryFragment extends MvpAppCompatFragment implements GoodsCategoryView {
    @BindView(R.id.goods_recycler_view)
    RecyclerView goodsRecyclerView;

    @InjectPresenter
    GoodsCategoryPresenter presenter;

    private GoodsAdapter adapter;

    public static Fragment newInstance(List<Goods> goodsList) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList takes one.
        bundle.putParcelableArrayList("KEY_GOODS", new ArrayList<>(goodsList));
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Hands the fragment's arguments, not its saved state, to setupRecyclerView.
        setupRecyclerView(getArguments());
    }

    @Override
    public void showSelectedGoods(Goods goods, int selectedCount) {
        SelectedGoodsBottomSheetDialogFragment dialogFragment =
                SelectedGoodsBottomSheetDialogFragment.newInstance(goods, selectedCount);
        // Registers this fragment as the dialog's target with request code 543, so the dialog can
        // reach it through getTargetFragment.
        dialogFragment.setTargetFragment(this, 543);
        dialogFragment.show(getFragmentManager(), "SELECTED_GOODS_BOTTOM_SHEET_DIALOG_FRAGMENT");
    }

    @Override
    public void showMaxLimitMessage() {
        Toast.makeText(getActivity(),
                R.string.goods_selected_max_count,
                Toast.LENGTH_SHORT)
                .show();
    }

    public void notifyParentFragment() {
        // When a parent exists, the cast requires it to be a GoodsFragment. With no parent,
        // nothing happens.
        GoodsFragment goodsFragment = (GoodsFragment) getParentFragment();
        if (goodsFragment != null) {
            goodsFragment.updateCart();
        }
    }

    /**
     * The parameter receives the arguments bundle. Goods are set only when it holds a non-empty
     * KEY_GOODS list, and otherwise the adapter stays empty.
     */
    private void setupRecyclerView(Bundle savedInstanceState) {
        // Each onViewCreated builds a fresh adapter wired to this fragment.
        adapter = new GoodsAdapter(FragmentGoodsClickListener.create(this));
        goodsRecyclerView.setAdapter(adapter);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (savedInstanceState != null) {
            List<Goods> goodsList = getArguments().getParcelableArrayList("KEY_GOODS");
            if (goodsList != null && !goodsList.isEmpty()) {
                adapter.setGoods(goodsList);
            }
        }
    }

    // sums the counts of all already selected offers of the given goods
    int countSelected(Goods goods) {
        int result = 0;
        // The host activity must implement NavigationView2. The router's goods-count map holds the
        // selection that is shared across screens.
        NavigationView2 navigationView2 = (NavigationView2) getActivity();
        Map<GoodsOffer, ?> selectedMap = navigationView2.getRouter().getGoodsCounts();
        // Only the keys are read. Each offer whose id matches the goods id adds its own selected
        // count, so two matching offers with counts 1 and 3 give 4.
        for (GoodsOffer offer : selectedMap.keySet()) {
            if (offer.getId() == goods.getId()) {
                result += offer.getSelectedCount();
            }
        }
        return result;
    }
}
