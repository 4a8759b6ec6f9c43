package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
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

    // P6: the cinemas tab lists the chosen city's cinemas, not another city's.
    @Test
    public void cinemasTabListsCityVenues() {
        selectRostov();
        RecyclerView list = tab(2).getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler);
        await(() -> row(list, "Кинопарк на Садовой") != null && row(list, "Звезда") != null);
        assertEquals(null, row(list, "Октябрь"));
    }

    // P4: the featured tab shows the city's events from the server; a session tap opens checkout.
    @Test
    public void featuredTabOpensCheckout() {
        selectRostov();
        MainActivity activity = tab(0);
        await(() -> shows(activity.getWindow().getDecorView(), "Долгое плавание"));
        assertEquals(false, activity.findViewById(R.id.place_dist).isShown()); // no distance line without a distance
        ViewGroup sessions = activity.findViewById(R.id.view_sessions);
        sessions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        sessions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // P11: a cinema from the tab opens its card; the star adds it to favourites and, tapped again,
    // removes it.
    @Test
    public void venueCardTogglesFavourite() {
        selectRostov();
        CardActivity card = PopcornListsMapsTest.venueCard("Звезда");
        View decor = card.getWindow().getDecorView();
        await(() -> shows(decor, "пр. Ворошиловский, 12"));
        shadowOf(card).clickMenuItem(R.id.menu_favorites);
        await(() -> shows(decor, card.getString(R.string.favorite_place_added, "Звезда")));
        shadowOf(card).clickMenuItem(R.id.menu_favorites);
        await(() -> shows(decor, card.getString(R.string.favorite_place_removed, "Звезда")));
    }

    // P2: with a city already known, the splash asks for no location permission and, after its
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
