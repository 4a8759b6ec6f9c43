package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.presentation.screens.Screen;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.widgets.NoTitleDatePickerDialog;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornTabsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The main screen on its tab. */
    static MainActivity tab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) activity.findViewById(R.id.tab_bar)).setSelectedItemId(index);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the app's navigator builds for key, put in the main screen's container as a tab's is. */
    static Fragment screen(MainActivity main, String key) {
        Fragment fragment = ((SdkConfig) ReflectionHelpers.getField(main, "sdkConfig")).getNavigator().createFragment(new Screen(key));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    /** The first view with id under root that the window shows on screen, or null. */
    public static View laidOut(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new Rect())) return root;
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = laidOut(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with id under root that the screen shows with a size, scrolled to first as a swipe does; fails if there is none. */
    public static View onScreen(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = sized(root, id);
        assertNotNull(root.getResources().getResourceEntryName(id) + " is shown with a size", view);
        return onScreen(view);
    }

    /** The view, scrolled to as a swipe does (again, as a user would, where content arriving meanwhile moved it); fails unless the screen then shows it. */
    public static View onScreen(View view) {
        for (int swipe = 0; swipe < 3; swipe++) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        }
        throw new AssertionError(view + " is not on screen");
    }

    /** Taps the view with id under root as a finger does (see tap(View)); returns it. */
    public static View tap(View root, int id) {
        return tap(onScreen(root, id));
    }

    /** Taps the view as a finger does: once it is on screen (see onScreen) and enabled, a touch goes down and up at the middle of its shown part, through its window. */
    public static View tap(View view) {
        onScreen(view);
        assertTrue(view + " is enabled", view.isEnabled());
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The first view with id under root that is shown with a size, on screen or scrolled off it. */
    private static View sized(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = sized(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The card of the event on the featured tab's first page, opened by a tap on its title. */
    static CardActivity eventCard(MainActivity featured, String title) {
        await(() -> laidOut(featured.findViewById(R.id.content), R.id.movie_title) != null);
        TextView shown = (TextView) laidOut(featured.findViewById(R.id.content), R.id.movie_title);
        assertEquals(title, shown.getText().toString());
        tap(shown);
        return Robolectric.buildActivity(CardActivity.class, shadowOf(featured).getNextStartedActivity()).setup().get();
    }

    /**
     * The card's schedule of the day daysOn days from now, chosen as a user does: a touch on the schedule's date, then that
     * day in the date picker. From 00:00 to 06:00 the card opens on the night before (DateResolver), which has no sessions
     * left, so walks that need sessions choose a day.
     */
    static void pickDay(CardActivity card, int daysOn) {
        RecyclerView sessions = card.findViewById(R.id.recycler_sessions);
        await(() -> row(sessions, card.getString(R.string.schedule_text)) != null);
        tap(row(sessions, card.getString(R.string.schedule_text)).findViewById(R.id.text_date));
        NoTitleDatePickerDialog picker = (NoTitleDatePickerDialog) ShadowDialog.getLatestDialog();
        DateTime day = DateTime.now().plusDays(daysOn);
        picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // The server's banner goes over the featured list; once its page has loaded, its picture slides in.
    @Test
    public void featuredTabShowsBanner() {
        selectRostov();
        MainActivity activity = tab(0);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page loads 100 ms after the banner arrives
            return activity.findViewById(R.id.wvBanner) != null && shadowOf((WebView) activity.findViewById(R.id.wvBanner)).getLastLoadedUrl() != null;
        });
        WebView page = activity.findViewById(R.id.wvBanner);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/static/banner.html"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        await(() -> laidOut(activity.findViewById(R.id.featured_container), R.id.content_banner) != null
                && ((ImageView) activity.findViewById(R.id.ivBanner)).getDrawable() != null);
    }

    // A session of the event card opened from the featured tab goes to checkout; its button takes the theme's colour.
    @Test
    public void eventCardSessionOpensCheckout() {
        selectRostov();
        MainActivity main = tab(0);
        CardActivity card = eventCard(main, "Долгое плавание");
        pickDay(card, 1);
        await(() -> laidOut(card.getWindow().getDecorView(), R.id.button_time) != null);
        View session = laidOut(card.getWindow().getDecorView(), R.id.button_time);
        int themed = ((ResultHolder) ReflectionHelpers.getField(main, "resultHolder")).getResult().getKassaConfig().getButtonColor();
        assertEquals(themed, ((GradientDrawable) ((StateListDrawable) session.getBackground()).getCurrent()).getColor().getDefaultColor());
        tap(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    // The cinemas tab lists the chosen city's cinemas, not another city's.
    @Test
    public void cinemasTabListsCityVenues() {
        selectRostov();
        RecyclerView list = tab(2).getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler);
        await(() -> row(list, "Кинопарк на Садовой") != null && row(list, "Звезда") != null);
        assertEquals(null, row(list, "Октябрь"));
    }

    // A cinema with a metro station (Moscow, picked from the profile) reads "address, м. station" in the cinemas tab and on its card.
    @Test
    public void cinemaShowsAddressThenMetro() {
        PopcornScreensTest.cities().selectCity(new City.CityBuilder().withId(2).withName("Москва").withLatitude(55.7558).withLongitude(37.6173).build());
        selectRostov(); // two known cities: one known city disables the profile's city row
        MainActivity main = tab(4);
        tap(main.getSupportFragmentManager().findFragmentById(R.id.container).getView(), R.id.current_city_layout);
        RecyclerView cities = Robolectric.buildActivity(CityPickerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.content);
        await(() -> row(cities, "Москва") != null);
        tap(row(cities, "Москва"), R.id.city_layout);
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler);
        await(() -> row(list, "ул. Новый Арбат, 24, м. Арбатская") != null);
        tap(row(list, "Октябрь").findViewById(R.id.item_container));
        CardActivity card = Robolectric.buildActivity(CardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shows(card.getWindow().getDecorView(), "ул. Новый Арбат, 24, м. Арбатская"));
    }

    /** The shown featured page's first session button, once the page's cover picture (at the screen's size) has arrived. */
    static TextView featuredSession(MainActivity featured) {
        View pages = featured.findViewById(R.id.content);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the image loader hands pictures over in 200 ms batches
            ImageView cover = (ImageView) laidOut(pages, R.id.cover);
            return cover != null && cover.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) cover.getDrawable()).getBitmap().getHeight() == featured.getResources().getDisplayMetrics().heightPixels;
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.movie_title, R.id.image_poster, R.id.button_time}) assertNotNull(laidOut(pages, id));
        return (TextView) laidOut(pages, R.id.button_time);
    }

    // The featured tab shows the city's events from the server; with the cover's picture in, the title, poster and
    // session buttons are on screen; a session button reads its time, and a tap on it opens checkout.
    @Test
    public void featuredTabOpensCheckout() {
        selectRostov();
        MainActivity activity = tab(0);
        await(() -> shows(activity.getWindow().getDecorView(), "Долгое плавание"));
        assertEquals(false, activity.findViewById(R.id.place_dist).isShown()); // no distance line without a distance
        TextView session = featuredSession(activity);
        assertTrue(session.getText().toString(), session.getText().toString().matches("\\d\\d:\\d\\d"));
        tap(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // A cinema from the tab opens its card; the star adds it to favourites and, tapped again,
    // removes it.
    @Test
    public void venueCardTogglesFavourite() {
        selectRostov();
        CardActivity card = PopcornListsMapsTest.venueCard("Звезда");
        View decor = card.getWindow().getDecorView();
        await(() -> shows(decor, "пр. Ворошиловский, 12"));
        // The schedule's arrival shows the content, which dismisses any snackbar: wait for it first.
        await(() -> laidOut(decor, R.id.text_date) != null);
        shadowOf(card).clickMenuItem(R.id.menu_favorites);
        await(() -> shows(decor, card.getString(R.string.favorite_place_added, "Звезда")));
        shadowOf(card).clickMenuItem(R.id.menu_favorites);
        await(() -> shows(decor, card.getString(R.string.favorite_place_removed, "Звезда")));
    }

    // Each film row of the movies tab opens its own film's trailer, not the one bound last.
    @Test
    public void moviesRowsOpenTheirOwnTrailers() {
        selectRostov();
        MainActivity main = tab(1);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler);
        for (String[] film : new String[][] {{"Долгое плавание", "1001"}, {"Ночной дозорный", "1003"}}) {
            await(() -> row(list, film[0]) != null);
            View row = row(list, film[0]);
            list.requestLayout(); // back to the window's own layout of the list
            tap(row, R.id.trailer_button);
            assertEquals("https://video.kassa.example/trailer/" + film[1] + ".mp4", shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    // With a city already known, the splash asks for no location permission and, after its
    // short delay, hands over to the tabs.
    @Test
    public void splashWithCityHandsOverWithoutAsking() {
        selectRostov();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.splash_container));
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
