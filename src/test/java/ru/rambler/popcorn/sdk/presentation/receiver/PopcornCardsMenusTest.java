/*
 * Drives the main, profile, card and sign-in screens under Robolectric against the StubServer.
 * Each test picks a city first, opens a screen through the shared helpers in PopcornScreensTest
 * and PopcornTabsTest, taps or sets views, and runs the main looper so posted work finishes. It
 * then checks what is shown or which activity was started and with what request code. Started
 * activities are not run by themselves: a test reads the next started intent from the activity's
 * shadow and, where it needs the next screen, builds that activity from the intent. switchGeo is
 * shared with other tests and works the same way.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest.tab;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.geo.GeoActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornCardsMenusTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // The geo switch opens the location screen (request 2354). Location refused, the city chosen before comes
    // back; allowed, the nearest city stands and the profile names it, offering the picker. The switch stays off.
    @Test
    public void profileGeoSwitchAsksLocation() {
        // Moscow is selected first and Rostov after it, so Rostov is the previous choice that a
        // refused location falls back to.
        PopcornScreensTest.cities().selectCity(new City.CityBuilder().withId(2).withName("Москва").withLatitude(55.7558).withLongitude(37.6173).build());
        selectRostov(); // the city picked before stays among the cities to choose from
        MainActivity main = tab(4);
        // Refusing keeps the city selected before, so the returned city is Rostov, not Moscow.
        assertEquals("Ростов-на-Дону", switchGeo(main, PackageManager.PERMISSION_DENIED).getName());
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Ростов-на-Дону", ((TextView) profile.findViewById(R.id.current_city_value_text)).getText().toString());
        // Allowing location replaces the selection with whatever city lies nearest, so no name is
        // asserted, only what that city reports.
        City near = switchGeo(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(near.isTypeOne());
        // Polls until some view in the window shows the city_detected text formatted with the new
        // city's name.
        await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.city_detected, near.getName())));
    }

    /** Taps the profile's geo switch and answers the location screen it opens; the city then selected. */
    static City switchGeo(MainActivity main, int answer) {
        SwitchCompat geo = (SwitchCompat) PopcornTabsTest.onScreen(main.getSupportFragmentManager().findFragmentById(R.id.container).getView(), R.id.geo_switch);
        PopcornTabsTest.tap(geo);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GeoActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The profile fragment starts the screen, and the support library packs the fragment's
        // index into the high 16 bits of the request code, so only the low 16 bits hold the code
        // it asked for.
        assertEquals(2354, asked.requestCode & 0xffff);
        GeoActivity screen = Robolectric.buildActivity(GeoActivity.class, asked.intent).setup().get();
        // Answers the fine-location request with the given grant or denial, as the system's
        // permission dialog would.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{answer});
        shadowOf(main).receiveResult(asked.intent, shadowOf(screen).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever the answer, the switch is expected to end unchecked.
        assertEquals(false, geo.isChecked());
        return PopcornScreensTest.cities().getSelectedCity();
    }

    // The profile's bonus lines: the balance line shows the device's balance (5 % of the order paid here), the invite block the
    // bonus a friend's purchase brings.
    @Test
    public void profileShowsBalanceAndInviteBonus() throws Exception {
        selectRostov();
        // Pays an order first, so that the profile has a balance to show.
        PopcornProfileTest.payAndSaveCard("main-7-9");
        MainActivity main = tab(4);
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        TextView invite = profile.findViewById(R.id.invite_bonus_value_text_view);
        // The invite value loads asynchronously, so the test polls until the text equals the
        // profile_target_bonus_value string formatted with 100.
        await(() -> invite.getText().toString().equals(main.getString(R.string.profile_target_bonus_value, 100L)));
        TextView balance = profile.findViewById(R.id.bonuses_number_text_view);
        // getQuantityString picks the plural form for 19 and formats the number in, so the wording
        // agrees with the count.
        await(() -> balance.getText().toString().equals(main.getResources().getQuantityString(R.plurals.profile_plurals_bonuses, 19, 19)));
    }

    // The venue card's date opens the date picker (NoTitleDatePickerDialog); a day three days on shows that day's
    // schedule, whose session buttons (scrolled to) open checkout.
    @Test
    public void venueCardDatePickerChangesSchedule() {
        selectRostov();
        CardActivity card = PopcornListsMapsTest.venueCard("Звезда");
        RecyclerView sessions = card.findViewById(R.id.recycler_sessions);
        // Sets the card's date to three days ahead.
        PopcornTabsTest.pickDay(card, 3);
        await(() -> row(sessions, "Ночной дозорный") != null);
        // After the schedule changes the list may sit scrolled anywhere, so it goes back to the
        // top before searching for a time button.
        sessions.scrollToPosition(0);
        sessions.requestLayout(); // back to the window's own layout of the list
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls 100 px at a time, at most ten times, until a session time button is laid out on
        // screen. The looper is idled after each scroll so the list lays out new rows.
        for (int swipes = 0; swipes < 10 && PopcornTabsTest.laidOut(sessions, R.id.button_time) == null; swipes++) {
            sessions.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PopcornTabsTest.tap(PopcornTabsTest.laidOut(sessions, R.id.button_time));
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on a time button starts the checkout activity, whose intent is read from the
        // card's shadow.
        assertEquals(OrderActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    // The event card (from the featured tab) shows the poster in its header (taller than its toolbar) and searches its schedule, keeping the
    // venues whose address line matches; the trailer item opens the video; a venue's name opens that venue's card (the
    // schedule's filter).
    @Test
    public void eventCardSearchesScheduleAndPlaysTrailer() {
        selectRostov();
        // Opens the card from the featured tab, and day 1 is picked so that both venues below have
        // sessions.
        CardActivity card = PopcornTabsTest.eventCard(tab(0), "Долгое плавание");
        PopcornTabsTest.pickDay(card, 1);
        RecyclerView sessions = card.findViewById(R.id.recycler_sessions);
        // Both venues must be listed before the search, otherwise the check that one disappears
        // would prove nothing.
        await(() -> row(sessions, "Кинопарк на Садовой") != null && row(sessions, "Звезда") != null);
        ImageView header = card.findViewById(R.id.header_image);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the image loader hands pictures over in 200 ms batches
            return header.getDrawable() != null && PopcornTabsTest.laidOut(card.getWindow().getDecorView(), R.id.header_image) != null;
        });
        Toolbar toolbar = card.findViewById(R.id.toolbar);
        // Compares the decoded bitmap's own height, not the view's, with the toolbar's height.
        assertTrue(((BitmapDrawable) header.getDrawable()).getBitmap().getHeight() > toolbar.getHeight());
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("ворошилов", false);
        await(() -> row(sessions, "Звезда") != null && row(sessions, "Кинопарк на Садовой") == null);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_play_trailer).isVisible());
        shadowOf(card).clickMenuItem(R.id.menu_play_trailer);
        Intent video = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.kassa.example/trailer/1001.mp4", video.getData().toString());
        assertEquals("video/*", video.getType());
        sessions.requestLayout(); // back to the window's own layout of the list
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the venue title area of the first laid-out session row, which the filter leaves as
        // Звезда.
        PopcornTabsTest.tap(PopcornTabsTest.laidOut(sessions, R.id.place_title_linear_layout));
        shadowOf(Looper.getMainLooper()).idle();
        TextView venue = card.findViewById(R.id.container).findViewById(R.id.text_place_title);
        // The venue card opens in the same activity's container, and the test waits until its
        // title reads Звезда.
        await(() -> venue.getText().toString().equals("Звезда"));
    }

    // The sign-in page's Google provider hands over to the Google sign-in screen (request 176).
    @Test
    public void webSignInGoogleOpensGoogleScreen() {
        WebAuthActivity activity = Robolectric.buildActivity(WebAuthActivity.class).setup().get();
        // Sends the web view to the sign-in page with the google provider, as if the page had
        // navigated there.
        PopcornProfileTest.redirect(activity.findViewById(R.id.web_view), "https://id.rambler.ru/login?provider=google");
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthGoogleNetworkActivity.class.getName(), google.intent.getComponent().getClassName());
        // Here the activity itself starts the Google screen, so the request code is compared whole
        // with no masking.
        assertEquals(176, google.requestCode);
    }
}
