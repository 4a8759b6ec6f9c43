/*
 * Robolectric tests of how the checkout starts, against a stub server started once per class. The
 * helpers either start OrderActivity from a session id through OrderNavigator, or walk from
 * MainActivity's featured pager to a session button. They then poll the main looper until the
 * loading screen gives way. Other presentation tests reuse these static helpers, so their waiting
 * rules matter beyond this class. Every wait is bounded to about 10 s of wall time and returns
 * whatever is shown then, leaving the caller's assertion to fail rather than the test hanging.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.robohorse.pagerbullet.PagerBullet;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.agerestriction.AgeRestrictionDialog;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapFragment;
import ru.rambler.buyticket.presentation.screens.main.SessionInfoFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

/** A session tap opens the checkout, which loads the session and picks the flow by event type. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class BuyFlowTest {
    // Stub server session ids (made in order at its start): tomorrow's first show of a movie, a concert, a match.
    static final long MOVIE = 70006, CONCERT = 70202, MATCH = 70213;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Opens the checkout of a session as a session tap does, and waits until the first screen after loading. */
    static OrderActivity open(long session) {
        // A plain host activity stands in for the caller; the navigator only needs something to
        // start the checkout from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new OrderNavigator().openCheckout(new CheckoutState(session), host);
        // The navigator starts the checkout for a result; its intent is taken from the host and
        // launched by hand.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && shown(order) instanceof SessionInfoFragment && shown(order).getView().findViewById(R.id.layout_error).getVisibility() != View.VISIBLE; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return order;
    }

    /** From the launcher as a user goes: the featured tab's page of the event, its session button (0 to 2) opens the checkout. */
    static OrderActivity fromMain(String event, int session) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper's clock by two seconds so the splash's delayed hand-over runs before
        // the pager is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));                   // the splash hands over
        ViewPager pages = ((PagerBullet) main.findViewById(ru.rambler.popcorn.sdk.R.id.content)).getViewPager();
        View page = null;
        for (long end = System.currentTimeMillis() + 10000; page == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Visits every page because the pager creates page views only near the current item;
            // the scan repeats until the event's title turns up or time runs out.
            for (int i = 0; page == null && pages.getAdapter() != null && i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i, false);                                           // swiped to
                shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < pages.getChildCount(); c++) {
                    // Only titles that are actually laid out count, so pages that are built but
                    // not yet measured are skipped.
                    TextView title = (TextView) PopcornTabsTest.laidOut(pages.getChildAt(c), ru.rambler.popcorn.sdk.R.id.movie_title);
                    if (title != null && event.contentEquals(title.getText())) page = pages.getChildAt(c);
                }
            }
        }
        // The session argument is the child index within the page's sessions row. If the event was
        // never found, page is null here and the test fails.
        PopcornTabsTest.tap(((ViewGroup) page.findViewById(ru.rambler.popcorn.sdk.R.id.view_sessions)).getChildAt(session));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).getNextStartedActivity();                                         // the start is listed twice: taken from both lists
        return start(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    /** Starts the checkout the intent names and waits until the first screen after loading. */
    static OrderActivity start(Intent intent) {
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && shown(order) instanceof SessionInfoFragment && shown(order).getView().findViewById(R.id.layout_error).getVisibility() != View.VISIBLE; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return order;
    }

    /** Waits up to 10 s for a screen of the given kind; returns the screen shown then. */
    static Fragment await(OrderActivity order, Class<?> screen) {
        // Returns whatever is shown at timeout even if it is of another kind, so callers compare
        // its class.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !screen.isInstance(shown(order)); ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(order);
    }

    /** Taps the view with id that the screen shows, as a finger does (see PopcornTabsTest.tap); returns it. */
    static View tapOnScreen(View root, int id) {
        return PopcornTabsTest.tap(root, id);
    }

    static Fragment shown(OrderActivity order) {
        // Idles first so pending fragment transactions are committed before the container is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        return order.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void flowFollowsEventTypeAndAnUnknownSessionShowsTheError() {
        // Each await result is compared by class, so a timeout shows up as a mismatch naming the
        // screen reached.
        assertEquals(SeatMapFragment.class, await(open(MOVIE), SeatMapFragment.class).getClass());      // levels flow: the hall's seat map
        assertEquals(StadiumFragment.class, await(open(CONCERT), StadiumFragment.class).getClass());    // stadium flow: sectors
        OrderActivity match = open(MATCH);                                       // fan flow starts at the sectors too
        assertEquals(StadiumFragment.class, await(match, StadiumFragment.class).getClass());
        assertEquals(Event3.EventType.SPORT_EVENT, match.getRouter().getEventInfo().getType());
        // Session id 1 is none of the stub's sessions, so loading ends on the session info
        // screen's error state.
        View page = shown(open(1)).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_error).getVisibility());
        assertEquals("Session not found", ((TextView) page.findViewById(R.id.text_error)).getText().toString());
    }

    // An 18+ film: its seat map first shows the age note, whose button closes it.
    @Test
    public void adultFilmShowsTheAgeNoteOverItsSeatMap() {
        Fragment map = await(fromMain("Последний рейс", 0), SeatMapFragment.class);
        // The age note is shown as a child fragment of the seat map, found by its tag.
        DialogFragment note = (DialogFragment) map.getChildFragmentManager().findFragmentByTag(AgeRestrictionDialog.TAG);
        TextView ok = note.getDialog().findViewById(R.id.ageRestrictionBtnDismiss);
        assertEquals("Понятно", ok.getText().toString());
        PopcornTabsTest.tap(ok);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the button must remove the dialog fragment, not just hide it.
        assertFalse(note.isAdded());
    }
}
