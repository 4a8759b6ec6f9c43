/*
 * Shows a swipeable pager of order summaries, one FeaturedFragment2 page per item. The pages are
 * fed by ScheduleRefreshPresenter through the FilterableView callbacks. Dependencies are injected
 * in onCreate and the view is built in onCreateView and onViewCreated. The presenter is attached
 * in onStart and detached in onStop. The options menu offers a manual refresh or, when settings
 * enable it, a debug screen whose OK result swaps in a new instance of this fragment.
 */
package ru.rambler.kassa.sdk.featured;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.robohorse.pagerbullet.PagerBullet;

import java.util.List;

import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.ItemList;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenter;
import ru.rambler.kassa.sdk.ui2.FilterableView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.BannerController;
import ru.rambler.kassa.sdk.ui3.PagerLoopListener;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

public class FeaturedFragment3 extends Fragment implements FilterableView {

    private PagerBullet pagerBullet;
    private FeaturedPagerAdapter pagerAdapter;
    private Menu menu;
    private GeoWidget geoWidget;
    private View rootView;

    // Filled in by the SDK component in onCreate
    ScheduleRefreshPresenter presenter;
    AppConfig settings;
    BannerController binder;

    /**
     * The layout from onCreateView already exists by onStart, so callbacks triggered by attaching
     * find their views; onStop detaches symmetrically.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    /**
     * The city is marked for a check before super.onPause; the next attach reloads if it changed.
     */
    @Override
    public void onPause() {
        presenter.markCityChanged();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The presenter call comes before the geo refresh and super.onResume. The widget is
        // refreshed only when the geo flag is on, since it is hidden otherwise.
        presenter.createScheduleTransformer();

        if (SdkGlobals.FeatureFlags.isGeoEnabled()) {
            geoWidget.refresh();
        }
        super.onResume();
    }

    @Override
    public void setFilter(Contact contact) {
        binder.showBanner(rootView, contact);
    }

    @Override
    public void setData(final List<OrderSummary> items) {
        // The isAdded check drops callbacks arriving after the fragment has left its activity. A
        // null or empty list switches the pager area to its empty state and leaves hasItems false.
        // A list of four summaries yields four pages and redrawn bullets.
        if (isAdded()) {
            boolean hasData = items != null && !items.isEmpty();
            ViewStateHelper.setDataState(rootView, R.id.view_pager, hasData);

            getPagerAdapter().setItems(items);
            pagerBullet.invalidateBullets();
            UiUtils.hideRefreshAction(menu, R.id.menu_refresh);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (isAdded()) {
            throwable.printStackTrace();

            // Clearing the adapter on error means a failed reload leaves no stale pages behind the
            // error view.
            getPagerAdapter().setItems(null);
            UiUtils.hideRefreshAction(menu, R.id.menu_refresh);
            ViewStateHelper.showError(rootView, throwable, R.id.view_pager);
        }
    }

    @Override
    public void hideProgress() {
        if (SdkGlobals.FeatureFlags.isGeoEnabled()) {
            geoWidget.refresh();
        }
        ViewStateHelper.setLoadingState(false, rootView, R.id.view_pager);
    }

    @Override
    public boolean hasItems() {
        // False before onCreateView creates the adapter, and whenever the last setData or
        // showError left it empty.
        return pagerAdapter != null && pagerAdapter.getCount() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because onStart, the menu and setFilter use the injected fields.
        // getComponent() is null, and this line throws, if SdkComponentHolder.init has not run.
        SdkComponentHolder.getComponent().inject(this);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;

        if (settings.isEnabled()) {
            inflater.inflate(R.menu.menu_debug, menu);
        } else {
            inflater.inflate(R.menu.menu_refresh, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean id;

        int itemId = item.getItemId();
        // The refresh item is consumed even with no activity or network, in which case nothing
        // happens. Otherwise the spinner starts and the presenter refreshes with true, where the
        // retry button passes false.
        if (itemId == R.id.menu_refresh) {
            id = true;

            FragmentActivity activity = getActivity();
            if (activity != null && AppUtils.isNetworkConnected(getContext())) {
                UiUtils.showRefreshAction(activity, item);
                presenter.refreshIfAttached(true);
            }
        } else if (itemId == R.id.menu_debug) {
            id = true;

            Intent intent = new Intent(getContext(), BuyTicketDebugActivity.class);
            // Request code 523 must match the check in onActivityResult.
            startActivityForResult(intent, 523);
        } else {
            id = super.onOptionsItemSelected(item);
        }
        return id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 523) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result rebuilds the screen: a new instance replaces whatever sits in
                // R.id.container, so injection and menu setup run again.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new FeaturedFragment3())
                        .commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the view is not attached and the root's XML layout params are not
        // applied; the fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_featured, null);
        pagerBullet = (PagerBullet) rootView.findViewById(R.id.view_pager);

        ViewPager viewPager = pagerBullet.getViewPager();
        // Keeps up to three pages on each side of the current one alive; with six items on page 0,
        // pages 0 to 3 exist. Save is disabled so the pager does not restore its own state, such
        // as the current page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setSaveEnabled(false);

        if (SdkGlobals.FeatureFlags.isPagerLoopEnabled()) {
            pagerBullet.addOnPageChangeListener(new PagerLoopListener(viewPager));
        }

        pagerAdapter = new FeaturedPagerAdapter(getChildFragmentManager());
        pagerBullet.setAdapter(pagerAdapter);

        UiUtils.setRetryListener(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshIfAttached(false);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        geoWidget = (GeoWidget) view.findViewById(R.id.geoRequestLayout);
        if (SdkGlobals.FeatureFlags.isGeoEnabled()) {
            geoWidget.setGPSItemName(R.string.geo_featured_name);
            geoWidget.setLocationView(pagerBullet);
            geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
                @Override
                public void onLocationReady() {
                    presenter.load(false);
                }
            });
        } else {
            geoWidget.setVisibility(View.GONE);
        }
    }

    private FeaturedPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    private static class FeaturedPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * apply appends a whole batch, and setItems calls it right after clear, so the list holds
         * just the latest items.
         */
        private ItemList<List<OrderSummary>> items = new ItemList<List<OrderSummary>>() {
            @Override
            public void apply(List<OrderSummary> updates) {
                items.addAll(updates);
            }
        };

        public FeaturedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter.POSITION_NONE: always recreate pages
            return -2;
        }

        @Override
        public Fragment getItem(int position) {
            OrderSummary item = (OrderSummary) items.get(position);
            return createItemFragment(item);
        }

        /**
         * The summary travels as a Serializable argument under the key "item", so a page recreated
         * by the state adapter still has it. Changing the key means changing it wherever these
         * arguments are read.
         */
        public FeaturedFragment2 createItemFragment(OrderSummary item) {
            FeaturedFragment2 fragment = new FeaturedFragment2();

            Bundle arguments = new Bundle();
            arguments.putSerializable("item", item);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public void setItems(List<OrderSummary> items) {
            // A null list counts as empty. Together with getItemPosition returning -2,
            // notifyDataSetChanged rebuilds every page from the new list. For example, three items
            // and then null take getCount from 3 to 0.
            this.items.clear();
            if (items != null) {
                this.items.apply(items);
            }
            notifyDataSetChanged();
        }
    }
}
