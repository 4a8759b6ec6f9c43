/*
 * Hosts the featured screen: a ViewPager of per-schedule pages, wrapped in PagerBullet, under a
 * toolbar whose color animates. The presenter comes from the DI component and pushes schedules
 * through showItems or failures through showError; both refill the FeaturedPagerAdapter and
 * rebuild the options menu. Once the views are bound, the fragment hands itself to
 * component.dispatch as a ResultCallback. Its onResult methods create a banner whose show and hide
 * events animate the bar color, and apply theme colors to the bullets and title. A debug menu
 * entry, present only when buyTicketAppConfig is enabled, launches a debug activity and replaces
 * the fragment when that activity returns OK.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.robohorse.pagerbullet.PagerBullet;

import java.util.List;

import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.ui3.PagerLoopListener;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.BannerHelper;
import ru.rambler.popcorn.sdk.helpers.ReflectionUtils;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;
import ru.rambler.popcorn.sdk.presentation.widgets.BannerView;

public class CurrentFeaturedFragment extends StatefulFragment<CurrentFeaturedPresenter>
        implements ResultHolder.ResultCallback, CurrentFeaturedView {

    /**
     * Default bar color, read in onCreateView; every banner color animation starts or ends on it.
     */
    private int backgroundColor;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.featured_container)
    ViewGroup featuredRootView;

    @BindView(R.id.content)
    PagerBullet pagerBullet;
    /**
     * Created once in onCreate with the child fragment manager, so the same adapter survives view
     * recreation and is set on the pager again in each onViewCreated.
     */
    private FeaturedPagerAdapter pagerAdapter;

    /**
     * Injected in onCreate; onViewCreated passes this fragment to its dispatch method.
     */
    ResultHolder component;
    /**
     * Used only in onResult, to obtain a BannerView for the received contact info.
     */
    BannerHelper imageLoader;

    AppConfig buyTicketAppConfig;

    /**
     * Null until onResult gets a banner, and cleared in onDestroyView after its web view is
     * destroyed; both color callbacks check it first.
     */
    private BannerView bannerView;

    @Override
    public CurrentFeaturedPresenter createPresenter() {
        return ComponentHolder.getComponent().getCurrentFeaturedPresenter();
    }

    @Override
    public void showItems(List<Schedule> schedules) {
        // The adapter is refilled first, so the bullets redraw for the new page count before the
        // menu is rebuilt.
        pagerAdapter.setItems(schedules);
        pagerBullet.invalidateBullets();
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    public static CurrentFeaturedFragment newInstance() {
        return new CurrentFeaturedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any injected field is read; setHasOptionsMenu is what makes
        // onCreateOptionsMenu get called.
        ComponentHolder.getComponent().inject(this);
        setHasOptionsMenu(true);
        pagerAdapter = new FeaturedPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before onViewCreated uses it for the first color animation.
        backgroundColor = ContextCompat.getColor(getContext(), R.color.featured_bar_background);
        return inflater.inflate(R.layout.fragment_featured, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupToolbar and the pager setup below touch them.
        unbinder = ButterKnife.bind(this, view);

        ((AppBarToolbarHost) getActivity()).setupToolbar(appBarLayout);

        ViewPager viewPager = pagerBullet.getViewPager();
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // The pager neither saves nor restores its own state, such as the current page, across
        // recreation.
        viewPager.setSaveEnabled(false);


        // Page looping is added only when the global feature flag is on.
        if (SdkGlobals.FeatureFlags.isPagerLoopEnabled()) {
            pagerBullet.addOnPageChangeListener(new PagerLoopListener(viewPager));
        }

        pagerBullet.setAdapter(pagerAdapter);

        // Animating from the default color to itself just paints the app bar and toolbar with it,
        // through the same update path the banner colors use.
        animateColor(backgroundColor, backgroundColor);

        // Must stay after binding: the onResult callbacks use pagerBullet, toolbar and
        // featuredRootView.
        component.dispatch(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the activity title each time the fragment starts.
        getActivity().setTitle("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner's web view is destroyed together with the fragment view, and the reference is
        // dropped so later color callbacks find null.
        if (bannerView != null) {
            bannerView.destroyWebView();
            bannerView = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // buyTicketAppConfig must already be injected here; the debug menu is inflated only when
        // it is enabled.
        if (buyTicketAppConfig.isEnabled()) {
            inflater.inflate(R.menu.menu_debug, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.action_debug == id) {
            // Request code 523 is the same value that onActivityResult checks.
            startActivityForResult(new Intent(getContext(), BuyTicketDebugActivity.class), 523);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(ContactInfo contactInfo) {
        // obtainBannerView may return null; then no visibility listener is added and the bar keeps
        // the default color.
        bannerView = imageLoader.obtainBannerView(featuredRootView, contactInfo);
        if (bannerView != null) {
            bannerView.addVisibilityListener(new BannerColorListener());
        }
    }

    /**
     * An inner class, so it reads the fragment's current bannerView. The checks skip callbacks
     * that arrive after onDestroyView cleared it, or for a banner that has no color.
     */
    private class BannerColorListener implements BannerView.BannerVisibilityListener {
        @Override
        public void onBannerHidden() {
            if (bannerView != null && bannerView.getBannerColor() != null) {
                // getBannerColor is a nullable boxed value; it is checked before it is unboxed
                // into animateColor.
                animateColor(bannerView.getBannerColor(), backgroundColor);
            }
        }

        @Override
        public void onBannerShown() {
            if (bannerView != null && bannerView.getBannerColor() != null) {
                animateColor(backgroundColor, bannerView.getBannerColor());
            }
        }
    }

    private void animateColor(int colorStart, int colorEnd) {
        // Example: going from backgroundColor to a banner color over 600 ms, ArgbEvaluator blends
        // alpha, red, green and blue separately, so the midpoint is the per-channel average, not
        // the average of the two ints.
        ValueAnimator colorAnimation = ValueAnimator.ofInt(colorStart, colorEnd);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setDuration(600);
        // Each animation frame is handled by a listener created for this fragment.
        colorAnimation.addUpdateListener(FeaturedAnimationUpdateListener.create(this));
        colorAnimation.start();
    }

    /**
     * Applies the current animated ARGB value to both the app bar and the toolbar. The null checks
     * skip frames that arrive after unbind has cleared those fields.
     */
    static void updateBarColor(CurrentFeaturedFragment fragment, ValueAnimator animator) {
        if (fragment.appBarLayout != null && fragment.toolbar != null) {
            fragment.appBarLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
            fragment.toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // Passing null to setItems empties the pager, and the menu is rebuilt, so no pages from an
        // earlier load stay visible after an error.
        getPagerAdapter().setItems(null);
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result from the debug screen, the fragment in R.id.container is replaced by a
        // new instance, which runs injection and view setup again.
        if (requestCode == 523 && resultCode == Activity.RESULT_OK) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CurrentFeaturedFragment())
                    .commit();
        }

    }

    private FeaturedPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // The active bullet tint is written into PagerBullet's private activeColorTint field by
        // reflection, so this depends on that field name; invalidateBullets then redraws the
        // bullets with the new tint.
        ReflectionUtils.setPrivateField(pagerBullet, "activeColorTint", colors.getAccentColor());
        pagerBullet.invalidateBullets();
        toolbar.setTitleTextColor(colors.getTitleColor());
    }
}
