/*
 * Robolectric tests of routing and browsing: deep links, the city picker, the movie card and its
 * schedule, the movies tab's "soon" row, search, support contacts and the movie list. They also
 * hold the helpers the other test classes import: `await` polls a condition while draining the
 * main looper, `cities` and `selectRostov` reach the shared city store, `open` and `opened` run a
 * link through DeepLinkActivity, and `row` and `shows` find text in lists and view trees. A test
 * usually selects a city first, because several screens and the link router behave differently
 * without one.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.EditText;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity;
import ru.rambler.popcorn.sdk.presentation.screens.search.SearchActivity;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornScreensTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Checks the condition before any idling, so a condition that already holds returns at once;
     * otherwise it loops for up to 10 s of wall-clock time.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Fails with "timed out" rather than hanging when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Idling runs main-thread work and yielding lets background threads such as network
            // replies move on; each pass re-checks the condition.
            Thread.yield();
        }
    }

    /** The city store the app's screens share. */
    static CityRepository cities() {
        // The activity is only instantiated and injected, never created; injecting it is a way to
        // obtain the component's CityRepository from the same package.
        DeepLinkActivity links = new DeepLinkActivity();
        ComponentHolder.getComponent().inject(links);
        return links.cityRepository;
    }

    static void selectRostov() {
        // Rostov-on-Don with id 11; selecting it also stores it, and callers that store Moscow
        // first end up with two known cities.
        cities().selectCity(new City.CityBuilder().withId(11).withName("Ростов-на-Дону").withLatitude(47.2357).withLongitude(39.7015).build());
    }

    /** Opens the link; returns the activity it started. */
    static Intent open(String link) {
        // Does not wait: if the link activity starts its target later, this returns null, and
        // `opened` is used instead.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    // Links: without a city the app restarts from its launcher; with one, a session goes to checkout,
    // "movies" to the events tab, anything else to the main screen.
    @Test
    public void linksRouteByCityAndKind() {
        // Runs before any city is selected in this test, so the link restarts the main screen with
        // no extras.
        Intent restart = open("https://kassa.example/movies");
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getExtras() == null || restart.getExtras().isEmpty());

        selectRostov();
        // With a city stored, a `sessionid` query goes to checkout.
        assertEquals(OrderActivity.class.getName(), open("https://kassa.example/?sessionid=70001").getComponent().getClassName());
        Intent movies = open("https://kassa.example/movies");
        assertEquals(MainActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals("movies", movies.getStringExtra("extra_tab"));
        Intent other = open("https://kassa.example/concert/3001");
        assertEquals(MainActivity.class.getName(), other.getComponent().getClassName());
        // A link of any other kind gets no tab extra.
        assertEquals(null, other.getStringExtra("extra_tab"));
    }

    // A movie link that ends in a name rather than an id opens the main screen.
    @Test
    public void movieLinkWithoutIdOpensMain() {
        selectRostov();
        assertEquals(MainActivity.class.getName(), open("https://cinema.example/movie/dolgoe-plavanie").getComponent().getClassName());
    }

    // From the profile's city row: the stored cities are listed with the chosen one checked; a query with no
    // match says so and the clear button empties it; a tap stores the choice and closes the picker.
    @Test
    public void cityPickerFiltersAndSelects() {
        cities().selectCity(new City.CityBuilder().withId(2).withName("Москва").withLatitude(55.7558).withLongitude(37.6173).build());
        selectRostov(); // two known cities: one known city disables the row
        MainActivity main = PopcornTabsTest.tab(4);
        PopcornTabsTest.tap(main.getSupportFragmentManager().findFragmentById(R.id.container).getView(), R.id.current_city_layout);
        // The intent the profile's tap started is reused to build the picker, so it opens as it
        // would from that row.
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View window = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.content);
        // Both stored cities are listed.
        await(() -> list.getAdapter().getItemCount() == 2);
        EditText query = activity.findViewById(R.id.edit_query);
        // The query matches neither stored city.
        query.setText("таг");
        // The empty-results text and the clear button show only after filtering, so the test waits
        // until both are laid out.
        await(() -> PopcornTabsTest.laidOut(window, R.id.empty_results_text_view) != null && PopcornTabsTest.laidOut(window, R.id.button_clear) != null);
        assertEquals(activity.getString(R.string.error_empty), ((TextView) activity.findViewById(R.id.empty_results_text_view)).getText().toString());
        ImageView clear = (ImageView) PopcornTabsTest.laidOut(window, R.id.button_clear);
        assertNotNull(clear.getDrawable());
        PopcornTabsTest.tap(clear);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        assertEquals("", query.getText().toString());
        // After clearing, the full list returns with a checkmark on the chosen city.
        await(() -> PopcornTabsTest.laidOut(list, R.id.city_checkmark_image_view) != null);
        assertNotNull(((ImageView) PopcornTabsTest.laidOut(list, R.id.city_checkmark_image_view)).getDrawable());
        View moscow = null;
        // Keeps the last laid-out row that shows Moscow; if none is on screen, the tap on the next
        // line fails.
        for (int c = 0; c < list.getChildCount(); c++) if (shows(list.getChildAt(c), "Москва")) moscow = list.getChildAt(c);
        PopcornTabsTest.tap(moscow, R.id.city_layout);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        assertTrue(activity.isFinishing());
        // The choice is read back from the shared store, not from the picker.
        assertEquals("Москва", cities().getSelectedCity().getName());
    }

    // A movie link loads the movie and opens its card on today's schedule (which, once the day's last
    // session has begun, lists no venue); an unknown movie goes to the main screen.
    @Test
    public void movieLinkOpensCardWithSchedule() {
        selectRostov();
        // `opened` is needed because the router loads the movie before it starts the card.
        Intent card = opened("https://kassa.example/movie/1001");
        assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, card).setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), "Долгое плавание"));
        RecyclerView sessions = activity.findViewById(R.id.recycler_sessions);
        // Waits for the schedule row headed by today's label.
        await(() -> row(sessions, activity.getString(R.string.schedule_today)) != null);
        // An unknown id falls back to the main screen.
        assertEquals(MainActivity.class.getName(), opened("https://kassa.example/movie/9999").getComponent().getClassName());
    }

    // A web link with a day opens the card on that day, with the sessions of that day in the city's venues (the film
    // starts three days on; Moscow's Октябрь is not listed).
    @Test
    public void datedMovieLinkShowsThatDay() {
        selectRostov();
        // Three days ahead, formatted as day.month.year in the link path.
        DateTime day = DateTime.now().plusDays(3);
        CardActivity card = Robolectric.buildActivity(CardActivity.class,
                opened("https://cinema.example/movie/" + day.toString("dd.MM.yyyy") + "/1003")).setup().get();
        View window = card.getWindow().getDecorView();
        await(() -> PopcornTabsTest.laidOut(window, R.id.button_time) != null);
        // The heading is the schedule-date string filled with the day as "d MMMM" in the Russian
        // locale.
        assertTrue(shows(window, card.getString(R.string.schedule_date, DateTimeFormat.forPattern("d MMMM").withLocale(new Locale("ru")).print(day))));
        assertTrue(shows(window, "Звезда"));
        // Another city's venue must not appear in this city's sessions.
        assertEquals(null, row(card.findViewById(R.id.recycler_sessions), "Октябрь"));
    }

    // With more than five films coming, the movies tab's "soon" row ends in a tile that opens the
    // coming-soon screen.
    @Test
    public void moviesTabSoonTileOpensComingSoon() {
        selectRostov();
        MainActivity main = PopcornTabsTest.tab(1);
        await(() -> main.findViewById(R.id.movies_soon_list) != null);
        RecyclerView row = main.findViewById(R.id.movies_soon_list);
        // Six items in the row; position 5 is the tile.
        await(() -> row.getAdapter().getItemCount() == 6);
        row.scrollToPosition(5);
        await(() -> PopcornTabsTest.laidOut(row, R.id.available_movies_count) != null);
        TextView more = (TextView) PopcornTabsTest.laidOut(row, R.id.available_movies_count);
        // The tile's text must equal the "movies" plural for a count of 1.
        assertEquals(main.getResources().getQuantityString(R.plurals.movies_count_plurals, 1, 1), more.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        PopcornTabsTest.tap(more); // the tile takes the tap on its text
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MoviesSoonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Search: the empty box, which says what to type, shows the popular titles; a query lists what matches it, and a tap
    // opens its card; a query with no match says so, and the clear button empties the box.
    @Test
    public void searchListsMatchesAndOpensCard() {
        selectRostov();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        RecyclerView results = activity.findViewById(R.id.content);
        await(() -> row(results, "Долгое плавание") != null && row(results, "Чайка") != null);
        EditText query = (EditText) PopcornTabsTest.laidOut(window, R.id.edit_query);
        assertEquals(activity.getString(R.string.search_hint), query.getHint().toString());
        // A prefix query; it must narrow the list to the one matching title.
        query.setText("Чайк");
        await(() -> results.getAdapter().getItemCount() == 1 && row(results, "Чайка") != null);
        PopcornTabsTest.tap(row(results, "Чайка"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A query with no match, which must show the not-found text.
        query.setText("Щелкунчик");
        TextView error = activity.findViewById(R.id.empty_results_text_view);
        await(() -> error.getVisibility() == View.VISIBLE && error.getText().toString().equals(activity.getString(R.string.search_not_found)));
        // Drained so the clear button is laid out and its click guard is armed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView clear = (ImageView) PopcornTabsTest.laidOut(window, R.id.button_clear);
        assertNotNull(clear.getDrawable());
        PopcornTabsTest.tap(clear);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        assertEquals("", query.getText().toString());
    }

    // The bundled contacts are listed; the phone opens the dialer, the e-mail without a mail app
    // says there is none, the web link opens the browser.
    @Test
    public void supportContactsDialOrMail() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        RecyclerView contacts = activity.findViewById(R.id.contacts_recycler_view);
        // Waits for the phone and e-mail rows of the bundled contacts.
        await(() -> row(contacts, "+7 800 000-00-00") != null && row(contacts, "help@kassa.example") != null);
        PopcornTabsTest.tap(row(contacts, "+7 800 000-00-00"));
        // The dialer intent carries a "tel:" URI built from the number as shown.
        assertEquals("tel:+7 800 000-00-00", shadowOf(activity).getNextStartedActivity().getData().toString());
        PopcornTabsTest.tap(row(contacts, "help@kassa.example"));
        // No mail app is installed in the test environment, so the tap ends in a toast instead of
        // an intent.
        assertEquals(activity.getString(R.string.error_mail_app_not_found), ShadowToast.getTextOfLatestToast());
        // The web row sits further down; `row` scrolls to find it.
        await(() -> row(contacts, "https://kassa.example/help") != null);
        PopcornTabsTest.tap(row(contacts, "https://kassa.example/help"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://kassa.example/help", browser.getDataString());
    }

    // The movie list (the tab's and the category page's) shows the city's films now showing and
    // soon; a tap opens the card.
    @Test
    public void movieListOpensCard() {
        selectRostov();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is hosted in a plain AppCompatActivity, so the list works outside the main
        // screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MoviesListFragment.newInstance()).commitNow();
        RecyclerView movies = host.findViewById(R.id.recycler);
        await(() -> row(movies, "Долгое плавание") != null && row(movies, "Смех до слёз") != null && row(movies, "Ночной дозорный") != null);
        // Scrolls to the film's position so its row is laid out in the real window.
        movies.scrollToPosition(movies.getChildAdapterPosition(row(movies, "Смех до слёз")));
        movies.requestLayout(); // row() laid the list out taller than the window; the screen lays it out again
        shadowOf(Looper.getMainLooper()).idle();
        View film = null;
        // Keeps the last visible row that shows the film; a null row would fail at the tap.
        for (int c = 0; c < movies.getChildCount(); c++) if (shows(movies.getChildAt(c), "Смех до слёз")) film = movies.getChildAt(c);
        PopcornTabsTest.tap(film.findViewById(R.id.movie_container));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the link and waits for the activity it starts. */
    static Intent opened(String link) {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Peeks without consuming, then takes the intent so the caller gets it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row of the list that shows text, or null; each row is laid out in turn (the test window is small). */
    static View row(RecyclerView list, String text) {
        // Returns null for an empty adapter. Each position is scrolled to and the list is measured
        // and laid out at a fixed 480 by 800 pixels, so children exist without a window pass. The
        // list is left laid out at that size, which is why some callers request a new layout
        // afterwards.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            // Returns the first attached child that shows the text; with several matches on
            // screen, earlier children win.
            for (int c = 0; c < list.getChildCount(); c++) if (shows(list.getChildAt(c), text)) return list.getChildAt(c);
        }
        return null;
    }

    /** Whether a text view under root shows text in part. */
    static boolean shows(View root, String text) {
        // A partial match: an empty string matches any text view.
        if (root instanceof TextView) return ((TextView) root).getText().toString().contains(text);
        if (!(root instanceof ViewGroup)) return false;
        // Depth-first over children; views that are neither text views nor groups never match.
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
