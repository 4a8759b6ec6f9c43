/*
 * Robolectric tests of the seat-choosing screens other than the seat map: the level list, the
 * glasses note, the row and place pickers, and free seating by count. Each test opens a session by
 * its stub-server id through BuyFlowTest.open. It taps list rows as a finger would, scrolling the
 * row into view and waiting out the pressed state. It waits for the order with awaitOrder, which
 * runs one main-looper task at a time and checks the router's event after each. until and list
 * poll the main looper for at most 10 seconds, the same way the other test classes do.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingFragment;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesInfoFragment;
import ru.rambler.buyticket.presentation.screens.level.LevelsListFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerFragment;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

/** Levels and glasses info, row and place pickers, free seating count (stub server sessions, see Mapi). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SeatPickersTest {
    // Tomorrow's play at the two-level theatre and at the Moscow stage ("Default" plan), a 3-D movie, tomorrow's festival at the arena.
    static final long THEATRE = 70182, STAGE = 70189, GLASSES = 70141, FESTIVAL = 70220;

    @BeforeClass
    public static void startServer() {
        // Started once for the class, so the sessions opened by id get answers from it.
        StubServer.start();
    }

    /**
     * The condition is checked before each idle, and the helper returns quietly on timeout.
     */
    static void until(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs main-looper tasks one at a time until the order is made; the screen after it is left unopened. */
    static void awaitOrder(OrderActivity order) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && order.getRouter().getEvent() == null; ) {
            // Running one task at a time lets the loop stop as soon as the event is set, instead
            // of idling through the tasks queued after it.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Taps the list's row at a position as a finger does, once the screen shows it (scrolled to). */
    static void tapItem(ListView list, int position) {
        // Scrolls so the row becomes a child. The child index is the position minus the first
        // visible one; position 7 with 5 first visible gives child 2.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        PopcornTabsTest.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        // Advancing the clock by the pressed-state duration runs the delayed click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));   // the list clicks a row once shown pressed
    }

    static ListView list(OrderActivity order, Class<?> screen, int id) {
        ListView list = BuyFlowTest.await(order, screen).getView().findViewById(id);
        // Waits until the adapter exists and has rows, so positions can be tapped.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void levelListPicksTheLevelAndGlassesInfoComesFirst() {
        OrderActivity theatre = BuyFlowTest.open(THEATRE);
        ListView levels = list(theatre, LevelsListFragment.class, R.id.content);
        assertEquals(2, levels.getAdapter().getCount());
        assertEquals("Балкон", ((Order3) levels.getAdapter().getItem(1)).getNote());
        tapItem(levels, 1);
        assertEquals(SeatMapFragment.class, BuyFlowTest.await(theatre, SeatMapFragment.class).getClass());
        // The level tapped at position 1 is now the session's order code.
        assertEquals("balcony", theatre.getRouter().getSession().getOrderCode());

        OrderActivity movie = BuyFlowTest.open(GLASSES);
        ViewGroup info = (ViewGroup) BuyFlowTest.await(movie, GlassesInfoFragment.class).getView();
        assertEquals(movie.getString(R.string.glasses_info), ((TextView) info.getChildAt(0)).getText().toString());   // the note, and a labelled button
        assertEquals("Далее", ((TextView) info.findViewById(R.id.btNext)).getText().toString());
        BuyFlowTest.tapOnScreen(info, R.id.btNext);
        assertEquals(SeatMapFragment.class, BuyFlowTest.await(movie, SeatMapFragment.class).getClass()); // its one level is skipped
    }

    @Test
    public void rowThenPlacesMakeTheOrder() {
        OrderActivity order = BuyFlowTest.open(STAGE);
        // The stage's only level is at position 0.
        tapItem(list(order, LevelsListFragment.class, R.id.content), 0);
        ListView rows = list(order, RowPickerFragment.class, R.id.content);
        assertEquals(5, rows.getAdapter().getCount());
        tapItem(rows, 1);
        // Row position 1 is stored as "2".
        assertEquals("2", order.getRouter().getSelectedRow());
        ListView places = list(order, PlacePickerFragment.class, R.id.list_view);
        assertEquals(10, places.getAdapter().getCount());
        for (int i = 0; i < 2; i++) tapItem(places, i);
        // getView with no view to reuse builds a new row for position 0, independent of what the
        // list shows.
        assertEquals("Ряд 2, место 1", ((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.text_name)).getText().toString());
        // Searched from the window's decor view, so the button is found wherever it sits in the
        // activity.
        BuyFlowTest.tapOnScreen(order.getWindow().getDecorView(), R.id.button_pay);
        awaitOrder(order);
        assertTrue(order.getRouter().getEvent().getTitle().startsWith("ORD"));
        assertEquals(2 * 30, order.getRouter().getEvent().getMaxPrice(), 0.001);        // the fee of two seats
    }

    @Test
    public void freeSeatingCountStopsAtTheLimit() {
        OrderActivity order = BuyFlowTest.open(FESTIVAL);
        StadiumFragment stadium = (StadiumFragment) BuyFlowTest.await(order, StadiumFragment.class);
        RecyclerView sectors = stadium.getView().findViewById(R.id.lvLevelList);
        until(() -> sectors.getAdapter() != null && sectors.getAdapter().getItemCount() == 3);
        // The third sector.
        PopcornTabsTest.tap(GoodsDiscountTest.item(sectors, 2));                    // the fan zone, without seats
        RecyclerView counts = BuyFlowTest.await(order, FreeSeatingFragment.class).getView().findViewById(R.id.free_seating_recycler_view);
        until(() -> counts.getChildCount() > 0);
        View plus = counts.getChildAt(0).findViewById(R.id.btn_inc);
        // Seven taps, one more than the count allowed.
        for (int i = 0; i < 7; i++) PopcornTabsTest.tap(plus);
        // The "+" button's background must be a bitmap and the button square.
        assertTrue(plus.getBackground() instanceof BitmapDrawable && plus.getWidth() == plus.getHeight());   // "+" shows its image at a button's size
        // The first (and only) count in the router's map is checked.
        assertEquals(Integer.valueOf(6), order.getRouter().getExtraCounts().values().iterator().next()); // 6: the default limit
        BuyFlowTest.tapOnScreen(order.getWindow().getDecorView(), R.id.button_pay);
        awaitOrder(order);
        // 6 seats at 30 each gives 180.
        assertEquals(6 * 30, order.getRouter().getEvent().getMaxPrice(), 0.001);
    }
}
