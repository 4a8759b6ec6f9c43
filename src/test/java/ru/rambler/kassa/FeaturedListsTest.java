/*
 * Robolectric UI tests for the featured and now-showing lists. Each test hosts a fragment in a
 * bare FragmentActivity, waits for content loaded from the server StubServer starts, then checks
 * the rows and the intents that taps start. The show helper detects the city before hosting, so
 * any screen that needs a place finds one; the fresh-install test skips it on purpose to reach the
 * empty state. Started activities are read from the host's shadow queue, which hands out each
 * intent once, so the assertions take the next intent in tap order.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.featured.FeaturedFragment;
import ru.rambler.kassa.sdk.featured.NowShowingFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class FeaturedListsTest {
    /**
     * Runs once per class, before any test starts; every list here loads from this server.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The screen in its activity, once the city has been detected. */
    private static FragmentActivity show(Fragment screen) {
        // Detection comes first so the fragment's first load already has a place to query; hosting
        // without it leads to the empty state the fresh-install test checks.
        SearchTest.detectCity(55.75, 37.62);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null as soon as show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return host;
    }

    // The featured events near the detected place under the server's banner, each row with its title and
    // genre; a tap on the row opens the movie's page.
    @Test
    public void featuredItemOpensMovie() throws Exception {
        FeaturedFragment featured = new FeaturedFragment();
        FragmentActivity host = show(featured);
        RecyclerView list = featured.getView().findViewById(R.id.recycler_view);
        // Rows load asynchronously; polling until a title is laid out avoids reading an empty
        // recycler.
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(list, R.id.title_featured) != null);
        // The banner arrives on its own, so the row checks below run only once both parts of the
        // screen are in.
        SignInScreensTest.waitFor(() -> featured.getView().findViewById(R.id.bannerViewItem) != null);
        View row = list.getChildAt(0);
        assertEquals("Долгое плавание", ((TextView) PopcornTabsTest.onScreen(row, R.id.title_featured)).getText().toString());
        assertEquals("драма", ((TextView) PopcornTabsTest.onScreen(row, R.id.category_featured)).getText().toString());
        PopcornTabsTest.tap(row);
        // getNextStartedActivity removes the intent from the shadow queue, so this is the one the
        // row tap started.
        Intent movie = shadowOf(host).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
    }

    // On the featured screen, the location widget's button opens the app's settings; once location is allowed there, the widget
    // waits for a fix, then shows the list again.
    @Test
    public void locationWidgetReloadsOnFix() throws Exception {
        SearchTest.detectCity(55.75, 37.62);
        String[] geo = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permissions are denied before the fragment is hosted, so its first check shows the
        // permission widget instead of the list.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(geo);
        FeaturedFragment featured = new FeaturedFragment();
        // The controller is kept, unlike in show, so the activity can be paused and resumed after
        // the permissions change.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, featured).commitNow();
        RecyclerView list = featured.getView().findViewById(R.id.recycler_view);
        PopcornTabsTest.onScreen(featured.getView(), R.id.viewPermission);
        PopcornTabsTest.tap(featured.getView(), R.id.turnOnButton);
        // The widget's button sends the user to the app's own details settings screen rather than
        // asking for permission in place.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.get()).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(geo);
        // Pausing and resuming makes the fragment check permissions again, as returning from
        // settings would; the list then stays hidden while a fix is awaited.
        host.pause().resume();
        assertEquals(View.GONE, list.getVisibility());
        // Waits 300 ms before the fix is simulated, leaving the resumed fragment time to start its
        // location request.
        Thread.sleep(300);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(47.2357);
        fix.setLongitude(39.7015);
        // simulateLocation hands the fix to listeners on the shadowed LocationManager; the list
        // must then reload and reappear with rows.
        shadowOf((LocationManager) host.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        SignInScreensTest.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(View.GONE, featured.getView().findViewById(R.id.viewPermission).getVisibility());
    }

    // Now showing: a row opens its movie from the title and its cinema, titled by its name, from the schedule.
    @Test
    public void nowShowingRowOpensMovieAndCinema() throws Exception {
        NowShowingFragment now = new NowShowingFragment();
        FragmentActivity host = show(now);
        // getListView works here because commitNow in show has already created the fragment's
        // view.
        ListView list = now.getListView();
        SignInScreensTest.waitFor(() -> list.getChildCount() > 0);
        // A row has two tap targets, event_wrap for the movie and schedule_wrap for the cinema, so
        // each tap is checked against its own started intent.
        PopcornTabsTest.tap(list.getChildAt(0), R.id.event_wrap);
        assertEquals(MovieActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        PopcornTabsTest.tap(list.getChildAt(0), R.id.schedule_wrap);
        Intent cinema = shadowOf(host).getNextStartedActivity();
        assertEquals(CinemaActivity.class.getName(), cinema.getComponent().getClassName());
        // The cinema travels as a serialized Place under the "data" extra; its title is the title
        // the cinema screen must show.
        String venue = ((Place) cinema.getSerializableExtra("data")).getTitle();
        // Building CinemaActivity from the very intent the tap started checks that it titles
        // itself from that extra.
        assertEquals(venue, Robolectric.buildActivity(CinemaActivity.class, cinema).setup().get().getTitle().toString());
    }

    // On a fresh install (no city stored yet): the featured screen opens and, with no place known, says so.
    @Test
    public void freshInstallFeaturedSaysNothingNear() throws Exception {
        // No detectCity call here, so no city is stored and the fragment has no place to load for.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeaturedFragment featured = new FeaturedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, featured).commitNow();
        TextView error = featured.getView().findViewById(R.id.text_error);
        // isShown is true only when the view and all its ancestors are visible, so the wait ends
        // once the error state is really on screen.
        SignInScreensTest.waitFor(() -> error.isShown());
        assertEquals("Не найдено мероприятий/событий рядом с вами", ((TextView) PopcornTabsTest.onScreen(error)).getText().toString());
    }
}
