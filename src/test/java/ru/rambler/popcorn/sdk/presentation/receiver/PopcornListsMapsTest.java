/*
 * Tests list, category, card and map screens against the StubServer, with bitmap decoding set
 * before each test to fail on data that is not an image. The map checks read the map fragment's
 * private "map" field by reflection, take that object's "markers" list, and call its stored
 * info-window listener directly to imitate a tap. Card helpers open a venue from the cinemas tab
 * and build CardActivity from the intent main started. drawnUntil draws frames so that view pagers
 * finish sliding. The other helpers search child fragments by class or by category title.
 * venueCard, markers, icon and tap are also used by other test classes.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.PlaceItem;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesListFragment;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornListsMapsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** BitmapFactory decodes as a device's does: what is not an image gives null, no made-up bitmap. */
    @Before
    public void decodeImagesOnly() {
        // Runs before every test, so a test cannot see the lenient decoding that would turn any
        // bytes into a bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** The markers the map stand-in keeps, once its fragment has handed it over. */
    static List<Marker> markers(Fragment map) {
        // Idles first so the fragment has received and filled its map before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two reflective reads: the fragment's "map" field, then that object's "markers" list, in
        // the order markers were added.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(map, "map"), "markers");
    }

    /** The pin image the marker was given, or null. */
    static Bitmap icon(Marker marker) {
        BitmapDescriptor icon = ReflectionHelpers.getField(marker, "icon");
        // A marker added without an icon gives null here, which the callers' assertNotNull checks
        // tell apart from a pin image.
        return icon == null ? null : icon.getBitmap();
    }

    /** Taps the info window of the map's marker at index. */
    static void tap(Fragment map, int index) {
        // Taps by calling the listener the screen registered on the map object, passing the marker
        // at index, so the listener runs as for a real info-window tap.
        GoogleMap googleMap = ReflectionHelpers.getField(map, "map");
        ((GoogleMap.OnInfoWindowClickListener) ReflectionHelpers.getField(googleMap, "onInfoWindowClickListener")).onInfoWindowClick(markers(map).get(index));
    }

    /** The card of the cinemas tab's venue titled title. */
    static CardActivity venueCard(String title) {
        // Tab 2 of the main screen is the cinemas list.
        MainActivity main = PopcornTabsTest.tab(2);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler);
        await(() -> row(list, title) != null);
        PopcornTabsTest.tap(row(list, title).findViewById(R.id.item_container));
        // The tap only records the started intent, so the card is built from it and set up here.
        return Robolectric.buildActivity(CardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The first child of parent of the given class. */
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // isInstance also matches subclasses of type. The result is null when no child fragment
        // matches.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The categories screen's page of the category titled title, or null. */
    static Fragment page(Fragment categories, String title) {
        for (Fragment f : categories.getChildFragmentManager().getFragments()) {
            // Each page carries its Category in the "category" argument, and pages are matched by
            // that category's title.
            if (((Category) f.getArguments().getSerializable("category")).getTitle().equals(title)) return f;
        }
        return null;
    }

    // The categories screen has a tab per category; the concerts page lists the city's
    // concerts and a tap opens the card; the cinemas page shows them on the map, whose marker opens the cinema.
    /** Draws the window's frames, 100 ms apart, until done: a pager slides only as frames are drawn, and Robolectric draws none of its own. */
    private static void drawnUntil(View window, BooleanSupplier done) {
        // Each round advances the looper clock by 100 ms and draws the whole window into a new
        // ARGB bitmap the window's size. The window must already have a non-zero size, because
        // createBitmap throws for a zero width or height.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            return done.getAsBoolean();
        });
    }

    @Test
    public void categoriesListEventsAndPlacesOnMap() {
        selectRostov();
        MainActivity main = PopcornTabsTest.tab(0);
        PopcornTabsTest.screen(main, "categories");
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // The tabs come from the server, so the test waits until all four exist.
        await(() -> tabs.getTabCount() == 4);
        assertEquals("Концерты", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        Fragment categories = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Both the page and its OtherEventsFragment are created asynchronously, so the test waits
        // for both before reading the list.
        await(() -> page(categories, "Концерты") != null && child(page(categories, "Концерты"), OtherEventsFragment.class) != null);
        RecyclerView concerts = child(page(categories, "Концерты"), OtherEventsFragment.class).getView().findViewById(R.id.recycler);
        await(() -> row(concerts, "Пятая симфония") != null);
        View concert = row(concerts, "Пятая симфония").findViewById(R.id.movie_container);
        View window = main.getWindow().getDecorView();
        drawnUntil(window, () -> concert.isShown() && concert.getGlobalVisibleRect(new Rect())); // the pager slides to the concerts page as frames are drawn
        PopcornTabsTest.tap(concert);
        // The concert's tap starts the card activity.
        assertEquals(CardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tabs.getTabAt(0).select();
        Fragment movies = page(categories, "Кино");
        drawnUntil(window, () -> PopcornTabsTest.laidOut(movies.getView(), R.id.tab_layout) != null); // the pager slides back to the films page as frames are drawn
        // Child 0 of the tab layout is the strip holding the tab views, so getChildAt(1) there is
        // the second tab, the cinemas.
        ViewGroup venueTabs = (ViewGroup) ((ViewGroup) PopcornTabsTest.laidOut(movies.getView(), R.id.tab_layout)).getChildAt(0);
        assertTrue(shows(venueTabs.getChildAt(1), "Кинотеатры"));
        PopcornTabsTest.tap(venueTabs.getChildAt(1));
        // The places list fragment appears only after the cinemas tab is chosen.
        await(() -> child(movies, PlacesListFragment.class) != null);
        RecyclerView cinemas = child(movies, PlacesListFragment.class).getView().findViewById(R.id.recycler);
        await(() -> row(cinemas, "Звезда") != null);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        drawnUntil(window, () -> PopcornTabsTest.laidOut(movies.getView(), R.id.map_fab) != null); // the pager slides to the venues page as frames are drawn
        ImageView mapButton = (ImageView) PopcornTabsTest.laidOut(movies.getView(), R.id.map_fab);
        assertNotNull(mapButton.getDrawable());
        PopcornTabsTest.tap(mapButton);
        // The map button starts MapActivity, which the test builds from that intent so it can
        // inspect its map fragment.
        Intent map = shadowOf(main).getNextStartedActivity();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        // The map fragment sits inside the activity's first fragment, under the tag "map".
        Fragment mapView = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("map");
        // Two markers are expected, and the one at index 1 is the cinema the tap below must open.
        assertEquals(2, markers(mapView).size());
        assertNotNull(icon(markers(mapView).get(1)));
        tap(mapView, 1);
        Intent card = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the venue as a serialized "entity" extra.
        assertEquals("Звезда", ((Venue) card.getSerializableExtra("entity")).getTitle());
    }

    // In a city the server has nothing for (chosen once the splash has set the app's city), the categories screen
    // says so and its city button opens the city picker.
    @Test
    public void categoriesCityButtonOpensPicker() {
        // The tab is opened before the city changes, which is the order the comment above needs.
        MainActivity main = PopcornTabsTest.tab(0);
        PopcornScreensTest.cities().selectCity(new City.CityBuilder().withId(3).withName("Таганрог").withLatitude(47.21).withLongitude(38.93).build());
        View categories = PopcornTabsTest.screen(main, "categories").getView();
        // A laid-out retry button shows that the screen has reached its empty state.
        await(() -> PopcornTabsTest.laidOut(categories, R.id.button_retry) != null);
        assertEquals(main.getString(R.string.empty_events_in_city, "Таганрог"), ((TextView) categories.findViewById(R.id.text_error)).getText().toString());
        Button city = (Button) PopcornTabsTest.laidOut(categories, R.id.button_retry);
        // In this state the retry button is labelled select_city rather than offering a retry.
        assertEquals(main.getString(R.string.select_city), city.getText().toString());
        PopcornTabsTest.tap(city);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        assertEquals(CityPickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // The venue card's map shows the venue; the route goes from the city to the venue in a maps app,
    // the phone opens the dialer, share sends the venue's title.
    @Test
    public void venueInfoRoutesCallsAndShares() {
        selectRostov();
        CardActivity card = venueCard("Звезда");
        // Waits for the venue's address to appear, so the card's data has loaded before the menu
        // is used.
        await(() -> shows(card.getWindow().getDecorView(), "пр. Ворошиловский, 12"));
        // The map menu item replaces the card's container with the venue info and its map.
        shadowOf(card).clickMenuItem(R.id.menu_map);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment info = card.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shows(info.getView(), "Тел.: +7 863 200-00-02"));
        // One marker, the venue itself.
        assertEquals(1, markers(info.getChildFragmentManager().findFragmentById(R.id.map)).size());
        assertNotNull(icon(markers(info.getChildFragmentManager().findFragmentById(R.id.map)).get(0)));
        // Registers an activity that handles https ACTION_VIEW, so the route intent resolves to it
        // and the test can assert which component got it.
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.Route");
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(maps, filter);
        ImageView routeButton = (ImageView) PopcornTabsTest.laidOut(info.getView(), R.id.image_route);
        assertNotNull(routeButton.getDrawable());
        PopcornTabsTest.tap(routeButton);
        Intent route = shadowOf(card).getNextStartedActivity();
        assertEquals(maps, route.getComponent());
        // The route URL must hold a start point at about 47.x,39.x, the selected Rostov, followed
        // by the venue's 47.231,39.726. The data string is passed as the failure message.
        assertTrue(route.getDataString(), route.getDataString().matches(".*47\\.\\d+,39\\.\\d+.*47\\.231,39\\.726"));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the phone text dials. This venue has one number, so the dialler opens directly.
        PopcornTabsTest.tap(info.getView(), R.id.text_description);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:+7 863 200-00-02", shadowOf(card).getNextStartedActivity().getDataString());
        shadowOf(card).clickMenuItem(R.id.item_share);
        // Share goes through a chooser, so the send intent itself is inside the started intent's
        // EXTRA_INTENT.
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the venue's title and a line break.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Звезда\n"));
    }

    // The venue card's phone rule: a venue with several phones offers them, and the one picked is dialled.
    @Test
    public void venueWithSeveralPhonesDialsThePickedOne() {
        selectRostov();
        // The phone field holds two numbers joined by a comma, which is what makes the card offer
        // a choice.
        Venue venue = new Venue.VenueBuilder().setType(Venue.VenueType.CINEMA).setName("Звезда").setWebsite("https://kassa.example/place/102").setPhone("+7 863 200-00-02,+7 863 200-00-03").build();
        // The card is built straight from a PlaceItem extra, without going through a list.
        CardActivity card = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("entity", new PlaceItem(venue))).setup().get();
        PopcornTabsTest.tap(card.getWindow().getDecorView(), R.id.text_description);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists one row per number, two here.
        assertEquals(2, choice.getListView().getCount());
        // Taps the second row, so the second number is the one expected to be dialled.
        PopcornTabsTest.tap(choice.getListView().getChildAt(1));
        await(() -> { // the list takes the tap once a frame has shown its row pressed, and the dialog closes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !choice.isShowing();
        });
        assertEquals("tel:+7 863 200-00-03", shadowOf(card).getNextStartedActivity().getDataString());
    }

    // The movie card's map has a marker per venue showing it in the city; a marker opens that venue's card.
    @Test
    public void eventMapMarkerOpensVenue() {
        selectRostov();
        // The URL's date is tomorrow in dd.MM.yyyy form, followed by the movie id.
        CardActivity card = Robolectric.buildActivity(CardActivity.class, PopcornScreensTest.opened(
                "https://kassa.example/movie/" + DateTime.now().plusDays(1).toString("dd.MM.yyyy") + "/1001")).setup().get();   // today's sessions may be over
        RecyclerView sessions = card.findViewById(R.id.recycler_sessions);
        await(() -> row(sessions, "Звезда") != null);
        shadowOf(card).clickMenuItem(R.id.menu_map);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment map = card.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.map);
        // Two markers are expected, and index 1 is the venue the tap must open.
        assertEquals(2, markers(map).size());
        assertNotNull(icon(markers(map).get(1)));
        tap(map, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The marker's venue opens in the same card, replacing the container's fragment instead of
        // starting a new activity.
        assertTrue(card.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlaceCardFragment);
        await(() -> shows(card.getWindow().getDecorView(), "пр. Ворошиловский, 12"));
    }
}
