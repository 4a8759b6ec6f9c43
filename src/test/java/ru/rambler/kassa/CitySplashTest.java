/*
 * Exercises how the kassa SDK's splash picks a city, each run in a bare FragmentActivity with
 * SplashFragment added into its content. When the city is already known, the splash goes straight
 * to the main screen. Otherwise confirmDialog drives the path where location permission is refused
 * and the city found by IP is offered, and the two tests then tap either answer. Outcomes are read
 * from the component of SdkGlobals.navigation's main intent and from the shared component's geo
 * repository.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ScreenFactory;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.featured.SplashFragment;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CitySplashTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // As the app wires it: the app names its city, so the splash keeps it and opens the main screen without asking.
    @Test
    public void knownCityOpensMainScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its start-up work is already running when
        // waitFor begins polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SplashFragment()).commitNow();
        SignInScreensTest.waitFor(host::isFinishing);
        // Only components are compared, so extras on the main intent are not part of the check.
        assertEquals(SdkGlobals.navigation.mainIntent().getComponent(), shadowOf(host).getNextStartedActivity().getComponent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The splash of a host app that names no city; location is refused when asked, so the city comes by IP and is offered in the confirm dialog. */
    private static AlertDialog confirmDialog(FragmentActivity host) throws Exception {
        // A ScreenFactory for this host replaces the global one before the splash is added.
        SdkGlobals.factory = new ScreenFactory(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SplashFragment()).commitNow();
        // The splash asks for location on its own; waiting for that request keeps the refusal from
        // being sent before anything was asked.
        SignInScreensTest.waitFor(() -> shadowOf(host).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The refusal is replayed into the host with two denials, one for each entry of the
        // two-entry grant array.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Anything started so far is dropped, so a later getNextStartedActivity sees only what the
        // dialog's answer starts.
        shadowOf(host).clearNextStartedActivities();
        SignInScreensTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message must name the city the server resolved from the IP.
        assertTrue(((TextView) PopcornTabsTest.onScreen(dialog.getWindow().getDecorView(), R.id.tvMessage)).getText().toString().contains("Ростов-на-Дону"));
        return dialog;
    }

    // Confirm: "yes" keeps the city found by IP and opens the app's main screen.
    @Test
    public void confirmedCityOpensMainScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopcornTabsTest.tap(confirmDialog(host).getButton(AlertDialog.BUTTON_POSITIVE));
        SignInScreensTest.waitFor(host::isFinishing);
        assertEquals(SdkGlobals.navigation.mainIntent().getComponent(), shadowOf(host).getNextStartedActivity().getComponent());
        // A latitude of 47.2357 (within 1e-4) shows that the IP-derived city was stored as the
        // current location.
        assertEquals(47.2357, SdkComponentHolder.getComponent().getGeoRepository().getLocation().getLatitude(), 1e-4);
    }

    // Pick: the city list opens for a result; coming back opens the main screen, with the city picked there as kassa's city.
    @Test
    public void cityListThenMainScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopcornTabsTest.tap(confirmDialog(host).getButton(AlertDialog.BUTTON_NEGATIVE));
        // Idling lets the negative button's click start the city list.
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(CitiesActivity.class.getName(), list.getComponent().getClassName());
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, list).setup().get();
        RecyclerView rows = cities.findViewById(R.id.content);
        SignInScreensTest.waitFor(() -> rows.getChildCount() > 0);
        // The first row decides the index: if row 0 reads Москва it is tapped, otherwise row 1 is
        // tapped.
        int moscow = ((TextView) rows.getChildAt(0).findViewById(R.id.city_name_text_view)).getText().toString().equals("Москва") ? 0 : 1;
        PopcornTabsTest.tap(rows.getChildAt(moscow), R.id.city_layout);
        SignInScreensTest.waitFor(cities::isFinishing);
        // The result is replayed as RESULT_CANCELED with no data. The host still opens the main
        // screen, and the location read below is the one the city list stored.
        shadowOf(host).receiveResult(list, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SdkGlobals.navigation.mainIntent().getComponent(), shadowOf(host).getNextStartedActivity().getComponent());
        assertTrue(host.isFinishing());
        // 55.7558 is the latitude stored for the city picked in the list.
        assertEquals(55.7558, SdkComponentHolder.getComponent().getGeoRepository().getLocation().getLatitude(), 1e-4);
    }
}
