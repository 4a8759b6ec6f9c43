/*
 * Opens the cinemas, theatres and pictured-cinemas lists, the cinemas map and a venue schedule
 * against the stub server. It checks which screen a tap starts and which Place it carries in the
 * data extra. EventListsTest.show hosts a list fragment and returns its activity, and
 * EventListsTest.tap returns the intent a tap on a Place row started. Tests that need a detected
 * city first call SearchTest.detectCity with (47.23, 39.70). The fresh-install test calls neither,
 * and expects the location prompt.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.TheathreActivity;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.featured.CinemaListFragment;
import ru.rambler.kassa.sdk.featured.CinemasFragment;
import ru.rambler.kassa.sdk.featured.TheatreListFragment;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.map.view.CinemaMapFragment;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class VenueListsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // The cinemas and theatres lists show the city's venues; a tap opens the venue's screen of its kind.
    @Test
    public void venueListsOpenTheirVenues() throws Exception {
        CinemasFragment cinemas = new CinemasFragment();
        // The data extra of the returned intent holds the tapped Place, read back through
        // Serializable.
        Intent detail = EventListsTest.tap(EventListsTest.show(cinemas, Place.class), cinemas, Place.class);
        assertEquals(CinemaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Кинопарк на Садовой", ((Place) detail.getSerializableExtra("data")).getTitle());
        // The cinema screen is also built from that intent, so a screen that cannot start from it
        // fails the test.
        Robolectric.buildActivity(CinemaActivity.class, detail).setup();
        TheatreListFragment theatres = new TheatreListFragment();
        // Same path for theatres, whose rows open TheathreActivity.
        detail = EventListsTest.tap(EventListsTest.show(theatres, Place.class), theatres, Place.class);
        assertEquals(TheathreActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Драматический театр", ((Place) detail.getSerializableExtra("data")).getTitle());
    }

    // Pictured cinemas: the bundled cinemas the server lists; a tap on a picture opens that cinema's schedule.
    @Test
    public void picturedCinemaOpensItsSchedule() throws Exception {
        SearchTest.detectCity(47.23, 39.70);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CinemaListFragment cinemas = new CinemaListFragment();
        host.showFragment(cinemas);
        // Idling runs the fragment transaction before the list is looked up. The wait then expects
        // exactly two children, and the picture in the second one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.content_view);
        SignInScreensTest.waitFor(() -> list.getChildCount() == 2);
        PopcornTabsTest.tap(list.getChildAt(1), R.id.ivCinema);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CinemaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Звезда", ((Place) detail.getSerializableExtra("data")).getTitle());
    }

    // The map: the list's menu item "Карта" shows its cinemas on a map; a tap on a cinema's window opens that cinema.
    @Test
    public void mapOpensTheTappedCinema() throws Exception {
        CinemasFragment cinemas = new CinemasFragment();
        FragmentActivity host = EventListsTest.show(cinemas, Place.class);
        assertEquals("Карта", shadowOf(host).getOptionsMenu().findItem(R.id.menu_map).getTitle().toString());
        shadowOf(host).clickMenuItem(R.id.menu_map);
        // The map activity is built from the intent the menu click recorded. Idling lets its
        // fragment attach to the container before the lookup.
        PlacesMapActivity map = Robolectric.buildActivity(PlacesMapActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CinemaMapFragment fragment = (CinemaMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.container);
        // A marker is built by hand and passed straight to onInfoWindowClick, with no map drawing
        // it. The intent the fragment starts must carry the same cinema as the pictured-cinemas
        // test.
        fragment.onInfoWindowClick(new Marker(new MarkerOptions().position(new LatLng(47.2310, 39.7260)).snippet("fxd:1")));
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CinemaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Звезда", ((Place) detail.getSerializableExtra("data")).getTitle());
    }

    // Error path: the schedule of a venue the server does not know (404) shows the error state, not an empty list.
    @Test
    public void unknownVenueScheduleShowsError() throws Exception {
        SearchTest.detectCity(47.23, 39.70);
        // Built locally, so the screen asks the server for a venue it never listed.
        Place unknown = new Place.PlaceBuilder().withId(999).withType("cinema").withTitle("Нет такого").build();
        CinemaActivity venue = Robolectric.buildActivity(CinemaActivity.class, new Intent().putExtra("data", unknown)).setup().get();
        View error = venue.findViewById(R.id.layout_error);
        // Waited for because the error arrives with the response. Content and empty view must both
        // be GONE, so the error is not shown beside an empty list.
        SignInScreensTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, venue.findViewById(R.id.content_view).getVisibility());
        assertEquals(View.GONE, venue.findViewById(R.id.empty).getVisibility());
        // Checked by substring, so other words may surround "Place not found".
        assertTrue(((TextView) PopcornTabsTest.onScreen(error, R.id.text_error)).getText().toString().contains("Place not found"));
    }

    // On a fresh install (no city stored yet): the cinemas list opens asking for the location; «Не сейчас» opens the
    // city list.
    @Test
    public void freshInstallListAsksForLocationOrACity() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CinemasFragment cinemas = new CinemasFragment();
        host.showFragment(cinemas);
        shadowOf(Looper.getMainLooper()).idle();
        // The «Не сейчас» button is turnOffButton inside the permission view. Tapping it must
        // start the city list.
        PopcornTabsTest.tap(PopcornTabsTest.onScreen(cinemas.getView(), R.id.viewPermission), R.id.turnOffButton);
        assertEquals(CitiesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
