/*
 * Drives the search screen against the stub server. detectCity grants location permissions, feeds
 * the location service a network fix and returns the city location the geo repository settled on.
 * The search test calls it first, so its searches run in the detected city. The test then sends
 * queries through the options menu's SearchView and reads the RecyclerView and the error text.
 * Results arrive off the main thread, so it polls with SignInScreensTest.waitFor.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.global_search.SearchActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void startServer() {
        // Runs once per class, before any test, so every request the screens make in this class
        // has a server to reach.
        StubServer.start();
    }

    /** City detection: a location fix selects the city of that place; returns the selected city's location. */
    static Location detectCity(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and the network provider is enabled before refreshLocation is
        // called, so the repository asks for a fix with permission and a live provider in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ApplicationComponent component = SdkComponentHolder.getComponent();
        component.getGeoRepository().refreshLocation();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is simulated only after refreshLocation. The main looper is then idled so the
        // delivered update, and whatever the repository does with it, runs before getLocation is
        // read.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the repository's location, not the fix. For (55.75, 37.62) the search test
        // expects a latitude of 55.75 within 1e-6.
        return component.getGeoRepository().getLocation();
    }

    // After city detection, a query finds the detected city's events in rows of their own height under the header naming
    // their section, and a tap on one opens it; a query that finds nothing says so; a query of two letters clears the list
    // without a request.
    @Test
    public void searchShowsResultsAndIgnoresShortQueries() throws Exception {
        assertEquals(55.75, detectCity(55.75, 37.62).getLatitude(), 1e-6);
        // A plain activity built only to serve as the Context for SearchActivity.createIntent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.createIntent(host, SearchActivity.SearchCategory.MOVIE)).setup().get();
        assertEquals("Поиск", shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getTitle().toString());
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Passing true submits the query. The wait asks for more than one child: the section
        // header plus at least one result row.
        search.setQuery("плавание", true);
        SignInScreensTest.waitFor(() -> list.getChildCount() > 1);
        assertEquals("Фильмы", ((TextView) list.getChildAt(0).findViewById(R.id.tvHeader)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Долгое плавание", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // Row height is compared with half the list's height, so a row stretched to fill the list
        // fails.
        assertTrue(row.getHeight() < list.getHeight() / 2);
        PopcornTabsTest.tap(row);
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Долгое плавание", movie.getStringExtra("title"));
        // A query with no matches must show the text_error view with the empty-result text. It is
        // polled because the answer comes back asynchronously.
        search.setQuery("абракадабра", true);
        TextView error = activity.findViewById(R.id.text_error);
        SignInScreensTest.waitFor(() -> error.isShown() && "Ничего не найдено".equals(error.getText().toString()));
        // Two letters, not submitted. The adapter is checked at once with no wait, so it must
        // already be empty, with nothing left over from the previous query.
        search.setQuery("пл", false);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
