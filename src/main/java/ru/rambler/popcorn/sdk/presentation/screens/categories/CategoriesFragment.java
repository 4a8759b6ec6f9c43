/*
 * Shows event categories as a tab strip over a view pager, and shows a single title instead of the
 * strip when there are fewer than two categories. The presenter comes from the dependency
 * component and fills the pager through showCategories. Views are bound in onViewCreated, so
 * updateTabs and restoreSelectedTab return early while views are unbound. The selected tab index
 * is tracked from page changes, saved in the instance state, and reapplied after a restore, on
 * resume and after each new list. When an error is shown, the retry button is relabelled to open
 * the city picker.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import java.util.List;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;

public class CategoriesFragment extends StatefulFragment implements CategoriesView {

    public static final String TAG = CategoriesFragment.class.getName();
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab position.
     */
    private final static String KEY_PARENT_TAB_INDEX = "KEY_PARENT_TAB_INDEX";

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_tab_layout)
    TabLayout mainTabLayout;
    @BindView(R.id.content)
    ViewPager viewPager;

    @BindView(R.id.single_tab_text_view)
    TextView singleTabTextView;
    @BindView(R.id.button_retry)
    Button buttonRetry;

    private CategoriesPagerAdapter pagerAdapter;

    /**
     * Last known pager position, written by onPageSelected and onSaveInstanceState and read by
     * restoreSelectedTab; starts at 0.
     */
    private int selectedTabIndex;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    public BasePresenter createPresenter() {
       return providePresenter();
    }

    public CategoriesPresenter providePresenter() {
        return ComponentHolder.getComponent().getCategoriesPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.trackScreen(getResources().getString(R.string.categories));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so the same adapter and its item list are attached
        // again when the view is recreated.
        pagerAdapter = new CategoriesPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        ((AppBarToolbarHost) getActivity()).setupToolbar(appBarLayout);

        mainTabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Applies the visibility rule to whatever the adapter already holds; on first creation it
        // has zero items, so the generic events title is shown.
        updateTabs();

        // The saved index is read only on restore; a fresh view keeps the default index.
        if (savedInstanceState != null) {
            selectedTabIndex = savedInstanceState.getInt(KEY_PARENT_TAB_INDEX);
            restoreSelectedTab();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Views may already be unbound when state is saved, so the index is stored only while the
        // tab layout exists; otherwise nothing is written and a later getInt yields 0.
        if (mainTabLayout != null) {
            selectedTabIndex = mainTabLayout.getSelectedTabPosition();
            outState.putInt(KEY_PARENT_TAB_INDEX, selectedTabIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSelectedTab();
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Setting items drops the old page fragments; tabs are then recomputed and the kept index
        // reapplied, so an index of 2 reselects the third tab if the new list has at least three.
        pagerAdapter.setItems(categories);
        updateTabs();
        restoreSelectedTab();
    }

    @Override
    public void showErrorText(String errorMessage) {
        super.showErrorText(errorMessage);
        // The button's click handler opens CityPickerActivity rather than reloading, so its label
        // is changed to match whenever an error text is shown.
        buttonRetry.setText(getResources().getString(R.string.select_city));
    }

    @Override
    public void showError(String errorMessage) {
        // Other views are hidden first so only the error text and button remain.
        hideAllViews();
        showErrorText(errorMessage);
    }

    @OnPageChange(R.id.content)
    public void onPageSelected(int position) {
        // Invoked from the binding's page-change listener on every page selection, including ones
        // caused by restoreSelectedTab.
        this.selectedTabIndex = position;
    }

    @OnClick(R.id.button_retry)
    void onChoseCity() {
        startActivity(CityPickerActivity.newIntent(getActivity()));
    }

    // With a single category the tab strip is replaced by a plain title
    private void updateTabs() {
        // Returns without change before views are bound or after unbind has cleared them.
        if (mainTabLayout == null || singleTabTextView == null) {
            return;
        }
        // Example: 3 categories show the tab strip; 1 category shows its title passed through the
        // presenter's getEventsTitle; 0 categories show the generic events string passed the same
        // way.
        if (pagerAdapter.getCount() > 1) {
            mainTabLayout.setVisibility(View.VISIBLE);
            singleTabTextView.setVisibility(View.GONE);
        } else if (pagerAdapter.getCount() > 0) {
            String text = pagerAdapter.getPageTitle(0).toString();
            singleTabTextView.setText(((CategoriesPresenter) getPresenter()).getEventsTitle(text));
            mainTabLayout.setVisibility(View.GONE);
            singleTabTextView.setVisibility(View.VISIBLE);
        } else {
            singleTabTextView.setText(((CategoriesPresenter) getPresenter()).getEventsTitle(getString(R.string.events)));
            mainTabLayout.setVisibility(View.GONE);
            singleTabTextView.setVisibility(View.VISIBLE);
        }
    }

    private void restoreSelectedTab() {
        // Acts only when the current selection differs; getTabAt returns null for an out-of-range
        // index, so a stale index beyond the tab count is ignored.
        if (mainTabLayout != null && mainTabLayout.getSelectedTabPosition() != selectedTabIndex) {
            TabLayout.Tab tab = mainTabLayout.getTabAt(selectedTabIndex);
            if (tab != null) {
                // Selection is posted to the tab layout's queue, so it runs later on the UI thread
                // instead of inside the current call.
                mainTabLayout.post(TabSelectRunnable.create(tab));
            }
        }
    }
}
