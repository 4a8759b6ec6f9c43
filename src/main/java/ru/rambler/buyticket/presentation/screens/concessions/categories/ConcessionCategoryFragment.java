/*
 * Hosts a pager with one page per concession category and passes counter changes upward. After the
 * views are bound, the presenter reads the category list from the arguments and returns it through
 * showCategories, which builds the adapter and decides whether the indicator shows. Each page is a
 * child fragment, so its count changes arrive here and go on unchanged to this fragment's own
 * parent.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;
import ru.rambler.kassa.base.StatefulFragment;

public class ConcessionCategoryFragment extends StatefulFragment
        implements ConcessionCategoryView, ConcessionCounterView.CountChangeListener {

    @BindView(R.id.concessions_view_pager) ViewPager concessionsViewPager;
    @BindView(R.id.indefinite_pager_indicator) IndefinitePagerIndicator indefinitePagerIndicator;

    private ConcessionCategoryPagerAdapter pagerAdapter;

    @Override
    public ConcessionCategoryPresenter createPresenter() {
      return MainComponentHolder.getMainComponent().getConcessionCategoriesViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_concession_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Binding must come first, because loadCategories calls straight back into showCategories,
      // which uses the pager and the indicator.
      ButterKnife.bind(this, view);
      ((ConcessionCategoryPresenter) getPresenter()).loadCategories(getArguments());
    }

    @Override
    public void showCategories(List<ConcessionCategoryItem> categories) {
        // With the child fragment manager, each page is a child of this fragment, which the pages
        // need when they cast getParentFragment to a counter listener.
        pagerAdapter = new ConcessionCategoryPagerAdapter(getChildFragmentManager(), categories);
        concessionsViewPager.setAdapter(pagerAdapter);

        // With zero or one category there is nothing to page between, so the indicator is hidden,
        // and INVISIBLE still keeps its space in the layout.
        if(categories != null && categories.size() > 1) {
          indefinitePagerIndicator.setVisibility(View.VISIBLE);
          indefinitePagerIndicator.attachToViewPager(concessionsViewPager);
        } else {
          indefinitePagerIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both callbacks cast the parent fragment to ConcessionCounterView.CountChangeListener and
     * throw ClassCastException if it does not implement it.
     */
    @Override
    public void onDecreased(int item_id, int count, boolean isSelected) {
      ((ConcessionCounterView.CountChangeListener)getParentFragment()).onDecreased(item_id, count, isSelected);
    }

    @Override
    public void onIncreased(int item_id, int count, boolean isSelected) {
      ((ConcessionCounterView.CountChangeListener)getParentFragment()).onIncreased(item_id, count, isSelected);
    }
}
