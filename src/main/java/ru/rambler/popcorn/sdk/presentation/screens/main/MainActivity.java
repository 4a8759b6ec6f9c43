/*
 * Builds the bottom tab bar from SdkConfig's extra items, with each menu item id equal to its list
 * index, and creates a tab's fragment through the navigator whenever that tab is selected.
 * selectTab turns an intent into a tab key and stashes the intent's extras, which the selection
 * listener merges into the new fragment's arguments once. The tab fragment hands over its app bar,
 * whose toolbar becomes the action bar and is tinted in onResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.domain.data.PromoCode;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;
import ru.rambler.popcorn.sdk.presentation.screens.base.OrientationActivity;
import ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment;

/**
 * The launcher: the splash over one tab per SdkConfig extra item (title string and icon drawable),
 * each tab's screen built by the SdkConfig navigator.
 */
public class MainActivity extends OrientationActivity implements AppBarToolbarHost, AppBarLayoutSetup,
        BottomNavigationView.OnNavigationItemSelectedListener, ResultHolder.ResultCallback {
    /** Action of the session-reminder notification; it opens the ticket of extra key_event_id. */
    public static final String ACTION_EVENTS = "ru.rambler.popcorn.sdk.notification.EVENTS";
    /**
     * Holds a tab key that is compared against ScreenWithArgs.getKey(); startWithEventsTab puts
     * "movies" here.
     */
    private static final String EXTRA_TAB = "extra_tab";

    SdkConfig sdkConfig;
    ResultHolder resultHolder;
    private BottomNavigationView tabBar;
    private Toolbar toolbar;
    /** Extras handed to the next tab fragment's arguments. */
    private Bundle tabArgs;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startWithArgs(Context context, Bundle args) {
        context.startActivity(new Intent(context, MainActivity.class).putExtras(args));
    }

    public static void startWithEventsTab(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_TAB, "movies"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are ready for anything
        // that runs during it, such as fragments being restored.
        ComponentHolder.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        final List<ScreenWithArgs> items = sdkConfig.getExtraItems();
        for (int i = 0; i < items.size(); i++) {
            // getPageIndex supplies the title and getPageCount the icon; the id i is what
            // onNavigationItemSelected uses to index the list again.
            tabBar.getMenu().add(Menu.NONE, i, i, items.get(i).getPageIndex()).setIcon(items.get(i).getPageCount());
        }
        tabBar.setOnNavigationItemSelectedListener(this);
        // On recreation the fragment manager brings the splash and tab fragments back itself, so
        // neither is added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.splash_container, SplashFragment.newInstance()).commit();
            // Selecting the tab calls onNavigationItemSelected through the tab bar, which builds
            // the first tab fragment.
            selectTab(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card (888) returns the extras of a bought ticket; a checkout opened from a tab (777)
        // returns the ticket itself.
        if (requestCode == 888 && resultCode == RESULT_OK && data != null) {
            // The result intent itself is passed, so its extras become the arguments of the newly
            // selected tab.
            selectTab(data);
            showPromoCode();
        }
        ((MainPresenter) getPresenter()).handleActivityResult(requestCode, resultCode, data,
                new rx.functions.Action1<EventInfo>() {
                    @Override
                    public void call(EventInfo eventInfo) {
                        // Every result, whatever its request code, also goes to the presenter. The
                        // intent built here has no action, so its tab depends on whether the built
                        // extras contain KEY_EVENT_ID; otherwise the first tab is chosen.
                        selectTab(new Intent().putExtras(((MainPresenter) getPresenter()).buildResultExtras(eventInfo.getCode())));
                        showPromoCode();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                    }
                });
    }

    /** After a finished checkout (from a tab, or from a card that passed its ticket on), the promo code dialog. */
    private void showPromoCode() {
        ((MainPresenter) getPresenter()).loadPromoCode(new rx.functions.Action1<PromoCode>() {
            @Override
            public void call(PromoCode promoCode) {
                PromoSberbankDialogFragment.Companion.newInstance(promoCode)
                        .show(getSupportFragmentManager(), PromoSberbankDialogFragment.Companion.getTAG());
            }
        });
    }

    /** The notification and ticket extras open the tickets tab; startWithEventsTab the movies tab. */
    private void selectTab(Intent intent) {
        // Example: ACTION_EVENTS or a KEY_EVENT_ID extra gives "tickets", and startWithEventsTab
        // gives "movies". A plain start gives null, which matches no key, so the index stays 0 and
        // the first tab is chosen.
        final String key = ACTION_EVENTS.equals(intent.getAction()) || intent.hasExtra(MainPresenter.KEY_EVENT_ID)
                ? "tickets" : intent.getStringExtra(EXTRA_TAB);
        final List<ScreenWithArgs> items = sdkConfig.getExtraItems();
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            // There is no break: if several items share a key, the last one wins.
            if (items.get(i).getKey().equals(key)) {
                index = i;
            }
        }
        // Stored before setSelectedItemId because the listener that consumes it runs during that
        // call.
        tabArgs = intent.getExtras();
        tabBar.setSelectedItemId(index);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        final Fragment fragment = sdkConfig.getNavigator().createFragment(sdkConfig.getExtraItems().get(item.getItemId()));
        // Extras reach only a fragment the navigator already gave an arguments bundle; clearing
        // them afterwards keeps later manual tab switches free of them.
        if (tabArgs != null && fragment.getArguments() != null) {
            fragment.getArguments().putAll(tabArgs);
        }
        tabArgs = null;
        // The tab's name titles its toolbar unless its screen sets its own.
        setTitle(item.getTitle());
        // Every selection replaces the container with a newly built fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    public void hideSplash() {
        final Fragment splash = getSupportFragmentManager().findFragmentById(R.id.splash_container);
        if (splash != null) {
            // commitAllowingStateLoss lets this run after the state is saved without an
            // IllegalStateException; the removal may then be lost on restore.
            getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
    }

    @Override
    public void setupToolbar(AppBarLayout appBarLayout) {
        toolbar = appBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Comes after the toolbar is assigned because onResult reads it.
        resultHolder.dispatch(this);
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // Relies on setupToolbar having run first, since toolbar is null until then.
        toolbar.setBackgroundColor(colors.getToolbarColor());
        toolbar.setTitleTextColor(colors.getToolbarTitleColor());
    }
}
