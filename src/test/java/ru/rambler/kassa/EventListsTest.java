/*
 * Opens the kassa SDK's event lists in BaseActivity with the location set near Rostov, and checks
 * where a tap on a row leads. The shared helpers work in sequence: show waits until the list holds
 * an item of a given class, shownRow scrolls that item into view and returns its on-screen row,
 * and tap touches the row and reads what the host started. The tests check the target screen and
 * extras for movies, performances, concerts and sport, the last going through the sport-type
 * spinner to a checkout.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.ConcertsActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.PerformanceActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Badge;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.featured.EventListFragment;
import ru.rambler.kassa.sdk.featured.EventListFragment2;
import ru.rambler.kassa.sdk.featured.MoviesActivity;
import ru.rambler.kassa.sdk.featured.PerformanceListFragment;
import ru.rambler.kassa.sdk.global_search.SearchActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class EventListsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The list shown in the SDK's host activity in Rostov, once it has a row of the given kind. */
    static FragmentActivity show(ListFragment list, Class<?> kind) throws Exception {
        // The coordinates are set before the host is built, so the list's first load already uses
        // them.
        SearchTest.detectCity(47.23, 39.70);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.showFragment(list);
        // Idling runs the fragment transaction and starts the list's first load.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows arrive asynchronously, so waitFor polls until an item of the wanted class is
        // present.
        SignInScreensTest.waitFor(() -> row(list.getListView(), kind) >= 0);
        return host;
    }

    static int row(ListView view, Class<?> kind) {
        // Scans adapter items by class, not row views; returns -1 when nothing matches, which is
        // the state show waits through.
        for (int i = 0; i < view.getCount(); i++) if (kind.isInstance(view.getItemAtPosition(i))) return i;
        return -1;
    }

    /** The row of the first item of the given kind, scrolled to as a user swipes and shown on screen. */
    static View shownRow(ListView view, Class<?> kind) {
        // setSelection brings the item into the laid-out window. After idling, its child index is
        // the position minus the first visible position; for example, item 12 with first visible 9
        // is child 3.
        view.setSelection(row(view, kind));
        shadowOf(Looper.getMainLooper()).idle();
        return PopcornTabsTest.onScreen(view.getChildAt(row(view, kind) - view.getFirstVisiblePosition()));
    }

    /** A tap by touch on the shown row of the first item of the given kind; the screen it opens. */
    static Intent tap(FragmentActivity host, ListFragment list, Class<?> kind) {
        PopcornTabsTest.tap(shownRow(list.getListView(), kind));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));   // the list clicks a row once shown pressed
        return shadowOf(host).getNextStartedActivity();
    }

    // The movies list shows the city's films; a tap opens the film's screen.
    @Test
    public void moviesListOpensMovie() throws Exception {
        MoviesActivity movies = new MoviesActivity();
        FragmentActivity host = show(movies, Event.class);
        Intent detail = tap(host, movies, Event.class);
        assertEquals(MovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Долгое плавание", detail.getStringExtra("title"));
        // Building the movie screen from this intent checks that it starts with these extras.
        Robolectric.buildActivity(MovieActivity.class, detail).setup();
    }

    // Routing by event type: a performance opens the performance screen, a concert the concert screen;
    // the performances' search menu searches performances.
    @Test
    public void performancesAndConcertsOpenTheirScreens() throws Exception {
        PerformanceListFragment performances = new PerformanceListFragment();
        FragmentActivity host = show(performances, Event.class);
        Intent detail = tap(host, performances, Event.class);
        assertEquals(PerformanceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Чайка", detail.getStringExtra("title"));
        assertEquals("Поиск", shadowOf(host).getOptionsMenu().findItem(R.id.menu_search).getTitle().toString());
        // Clicking the search item starts the search screen, and the category in bundle_info says
        // what it searches.
        shadowOf(host).clickMenuItem(R.id.menu_search);
        assertEquals(SearchActivity.SearchCategory.PERFORMANCE, shadowOf(host).getNextStartedActivity().getSerializableExtra("bundle_info"));
        EventListFragment2 concerts = new EventListFragment2();
        // The concerts list gets its own host, built fresh by show.
        detail = tap(show(concerts, Event.class), concerts, Event.class);
        assertEquals(ConcertsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Пятая симфония", detail.getStringExtra("title"));
    }

    // Sport: all sports come under their type's title; picking a type reloads only its matches, shown with their
    // tournament and both clubs; a match opens its checkout.
    @Test
    public void sportByTypeOpensCheckout() throws Exception {
        EventListFragment sport = new EventListFragment();
        FragmentActivity host = show(sport, ScheduleEntry.class);
        ListView list = sport.getListView();
        // Before a type is picked, items come under Badge headers that carry their type's title.
        assertEquals("Футбол", ((Badge) list.getItemAtPosition(row(list, Badge.class))).getLabel());
        Spinner types = (Spinner) PopcornTabsTest.onScreen(sport.getView(), R.id.spSportTypes);
        // In the spinner, index 1 is Футбол, the type picked next.
        assertEquals("Футбол", types.getItemAtPosition(1));
        types.setSelection(1);
        // Picking a type reloads the list; the wait ends once a match is back, and the check after
        // it shows the reloaded list has no Badge headers.
        SignInScreensTest.waitFor(() -> row(list, ScheduleEntry.class) >= 0);
        assertEquals(-1, row(list, Badge.class));
        ScheduleEntry match = (ScheduleEntry) list.getItemAtPosition(row(list, ScheduleEntry.class));
        assertEquals("Ростов — Москва", match.getEvent().getTitle());
        View view = shownRow(list, ScheduleEntry.class);
        // The description row joins the tournament and the venue with a newline.
        assertEquals("Премьер-лига\nРостов Арена", ((TextView) PopcornTabsTest.onScreen(view, R.id.tvSpDescription)).getText().toString());
        // Looked up only to check that the clubs' block is shown in the row.
        PopcornTabsTest.onScreen(view, R.id.lnCommand);
        Intent checkout = tap(host, sport, ScheduleEntry.class);
        assertEquals(OrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout is tied to the match's first session through the CheckoutState extra.
        assertEquals(match.getSessions().get(0).getId(), ((CheckoutState) checkout.getSerializableExtra("bundle_key_intention")).getSessionId());
    }
}
