/*
 * Shows one category as swipeable pages with tabs, one per badge, plus a map button that is
 * visible only on the second page. onCreate builds a CategoryPagerAdapter from the Category
 * argument, and onCreateView attaches it to the pager and tab strip. The pager callbacks toggle
 * the button, let a settled page run as a Callback, and record the places page. The button's click
 * then uses that recorded page to ask its presenter for the map.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.Callback;
import ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesListFragment;

public class CategoryItemFragment extends MvpFragment<CategoryItemPresenter> {

    private CategoryPagerAdapter pagerAdapter;
    private PlacesListFragment placesFragment;

    @BindView(R.id.pager_container)
    ViewPager viewPager;

    @BindView(R.id.map_fab)
    FloatingActionButton mapFab;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public CategoryItemPresenter createPresenter() {
        return ComponentHolder.getComponent().getCategoryItemPresenter();
    }

    public static CategoryItemFragment newInstance(Category category) {
        CategoryItemFragment fragment = new CategoryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Category category = (Category) getArguments().getSerializable("category");
        // Built here, not in onCreateView, so the same adapter outlives view recreation; the child
        // fragment manager owns its page fragments.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), category);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_item, container, false);
        // Fills the @BindView fields, so the pager and tab setup below must come after it.
        ButterKnife.bind(this, view);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Depends on onPageSelected having already stored page 1, and on that page's presenter being a
     * BasePlacesPresenter.
     */
    @OnClick(R.id.map_fab)
    void onMapClicked() {
        ((BasePlacesPresenter) placesFragment.getPresenter()).showOnMap();
    }

    @OnPageChange(value = R.id.pager_container, callback = OnPageChange.Callback.PAGE_SCROLLED)
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the leftmost visible page. For example, position 1 at offset 0.4 shows the
        // button, while position 0 at offset 0.9 hides it.
        mapFab.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        // Both offsets are zero only when a page has settled fully in place, so run
        // fires after scrolling stops and not on every frame.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            // FragmentStatePagerAdapter returns the fragment it already holds for this position
            // and only builds one if none exists.
            Object item = pagerAdapter.instantiateItem(viewPager, position);
            if (item instanceof Callback) {
                ((Callback) item).run();
            }
        }
    }

    @OnPageChange(value = R.id.pager_container, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        if (position == 1) {
            // The cast holds when the second badge's priority is not 1, since
            // CategoryItemPageFactory then gives a places page.
            placesFragment = (PlacesListFragment) pagerAdapter.instantiateItem(viewPager, position);
        }
    }
}
