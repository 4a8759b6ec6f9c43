/*
 * Robolectric tests of the seat map that act on it through touch only. freeSeats reads the map the
 * view holds through reflection, keeps the seats whose data is checked in, and sorts them. pick
 * turns a seat's getX() and getSize() into window coordinates and dispatches a drag that brings it
 * on screen if needed, then a tap. tapSeats and buy are shared with other test classes, and the
 * static onlySeat changes which seats tapSeats chooses. The first test also has another client
 * take the same seats directly on the stub server, to check the app's refusal.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.screens.levelmap.AbsLevelMapFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.Seat;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatMap;
import stubserver.StubServer;

/** Seats tapped on the seat map make the order; a seat taken meanwhile is refused. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SeatOrderTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class; the second test also sends its own request to it.
        StubServer.start();
    }

    /** The free seats the level map drew (first row first), where a user sees and taps them. */
    static List<Seat> freeSeats(PlaceMapView map) {
        try {
            // The view's private seatMap field is read, because the view exposes no accessor for
            // it.
            Field drawn = PlaceMapView.class.getDeclaredField("seatMap");
            drawn.setAccessible(true);
            SeatMap seats = null;
            // The field is read again after each idle, for at most 10 seconds, until the view has
            // a map.
            for (long end = System.currentTimeMillis() + 10000; seats == null && System.currentTimeMillis() < end; seats = (SeatMap) drawn.get(map)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<Seat> free = new ArrayList<>();
            for (Seat s : seats.getSeats()) if (s.getData().isCheckedIn()) free.add(s);
            // Sorted by getSize() and then getX(), both ascending. For example, a seat with size
            // 10 and x 40 comes before one with size 30 and x 20.
            free.sort((a, b) -> a.getSize() != b.getSize() ? a.getSize() - b.getSize() : a.getX() - b.getX());
            return free;
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails with its cause
            // attached.
            throw new AssertionError(e);
        }
    }

    /** Whether the screen shows the seat's middle on the map. */
    static boolean shown(PlaceMapView map, Seat seat) {
        Rect area = new Rect();
        int[] at = new int[2];
        ((View) map.getParent()).getGlobalVisibleRect(area);
        map.getLocationInWindow(at);
        return area.contains(at[0] + seat.getX(), at[1] + seat.getSize());
    }

    /** A finger goes down at (x, y) of the window, moves by (dx, dy) in five steps and goes up. */
    static void drag(View root, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // Seven events, 20 ms apart: a down at the start, five moves, and an up. With dx 100 the
        // moves land at 20, 40, 60, 80 and 100, and the up also lands at 100.
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min keeps the up event at the last move's point. The final 0 is the meta state.
            MotionEvent touch = MotionEvent.obtain(now, now + step * 20, action, x + dx * Math.min(step, 5) / 5, y + dy * Math.min(step, 5) / 5, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // Lets the view's click and scroll handling queued by the gesture run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the seat as a user does: first, if the screen does not show it, drags the map from its middle by as far as the seat is from there. */
    static void pick(PlaceMapView map, Seat seat) {
        Rect area = new Rect();
        int[] at = new int[2];
        ((View) map.getParent()).getGlobalVisibleRect(area);
        map.getLocationInWindow(at);
        // The drag goes from the area's centre by the seat's distance from it, which brings the
        // seat to the centre. With a centre x of 540, the map at 0 and a seat x of 900, dx is
        // -360.
        if (!shown(map, seat)) drag(map.getRootView(), area.centerX(), area.centerY(), area.centerX() - at[0] - seat.getX(), area.centerY() - at[1] - seat.getSize());
        // The location is read again because the drag may have moved the map.
        map.getLocationInWindow(at);
        // A drag of zero length is a tap at the seat.
        drag(map.getRootView(), at[0] + seat.getX(), at[1] + seat.getSize(), 0, 0);
    }

    /** A seat that a test buys alone instead (the live-ticket seat), or null. */
    static String onlySeat;

    /** Taps the first free seats of the shown level map, as many as asked (or the one seat set above); returns the map screen. */
    static AbsLevelMapFragment tapSeats(OrderActivity order, int count) {
        AbsLevelMapFragment map = (AbsLevelMapFragment) BuyFlowTest.await(order, AbsLevelMapFragment.class);
        PlaceMapView view = map.getView().findViewById(R.id.level_map_view);
        List<Seat> free = freeSeats(view);
        // When onlySeat is null every seat is kept; otherwise only the seat with that ticket id
        // stays.
        free.removeIf(seat -> onlySeat != null && !onlySeat.equals(seat.getData().getTicketId()));
        // subList throws if fewer seats are free than asked for.
        for (Seat seat : free.subList(0, onlySeat != null ? 1 : count)) pick(view, seat);
        return map;
    }

    /** Taps the map screen's pay button and waits for the order (or the error). */
    static Fragment buy(OrderActivity order, Fragment map) {
        BuyFlowTest.tapOnScreen(map.getView(), R.id.button_pay);
        // Stops when another screen is shown, when the router has an event (the order), when the
        // error layout is visible, or after 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && BuyFlowTest.shown(order) == map
                && order.getRouter().getEvent() == null && map.getView().findViewById(R.id.layout_error).getVisibility() != View.VISIBLE; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The map fragment is returned even when another screen is now shown, so callers can still
        // read its view.
        return map;
    }

    /** Taps two free seats of the hall and the pay button; returns the seat map. */
    static Fragment pickTwoAndBuy(OrderActivity order) {
        return buy(order, tapSeats(order, 2));
    }

    @Test
    public void seatsMakeTheOrderAndTakenSeatsAreRefused() throws Exception {
        OrderActivity first = BuyFlowTest.fromMain("Долгое плавание", 0);
        pickTwoAndBuy(first);
        assertTrue(first.getRouter().getEvent().getTitle().startsWith("ORD"));      // the order key
        assertEquals(2 * 30, first.getRouter().getEvent().getMaxPrice(), 0.001);       // the fee of two seats
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("DiscountBottomSheetDialog") != null); // the ticket types next
        OrderActivity second = BuyFlowTest.fromMain("Долгое плавание", 1);
        // The second activity opens its own map, and the seats it taps are the same first two in
        // sort order.
        Fragment map = tapSeats(second, 2);                                     // its seats are free when the map loads
        assertEquals("2 билета", ((TextView) map.getView().findViewById(R.id.text_view_tickets_count)).getText().toString());
        List<Passenger> seats = second.getRouter().getSeatList();
        // Sent straight to the stub server, past the app, with another device's auth key, so the
        // server sees a different buyer.
        HttpURLConnection other = (HttpURLConnection) new URL("https://mapi.kassa.rambler.ru/api/v11/order").openConnection();
        other.setRequestProperty("X-Auth-Key", "another-device");              // meanwhile another buyer takes them
        other.setDoOutput(true);
        // The body names the second screen's session and the two place ids it just picked.
        other.getOutputStream().write(("{\"session_id\":" + second.getRouter().getSessionId() + ",\"places\":[{\"level_id\":\"main\",\"place_id\":\""
                + seats.get(0).getTicketId() + "\"},{\"level_id\":\"main\",\"place_id\":\"" + seats.get(1).getTicketId() + "\"}]}").getBytes("UTF-8"));
        // 200 means the other order took the seats before the app asks for them.
        assertEquals(200, other.getResponseCode());
        View page = buy(second, map).getView();
        // No event on the router means no order was made.
        assertNull(second.getRouter().getEvent());
        // Splitting on "-" turns "main-6-10" into row "6" and place "10".
        String[] taken = seats.get(0).getTicketId().split("-");                    // the seat as the map names it
        assertEquals("Ряд " + taken[1] + ", место " + taken[2] + " уже занято", ((TextView) page.findViewById(R.id.text_error)).getText().toString());
    }

    // The map is laid out at twice the size of its area: the last row's last seat, out of view at first, is dragged into view and picked.
    @Test
    public void farSeatIsDraggedIntoViewAndPicked() {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 2);
        Fragment map = BuyFlowTest.await(order, AbsLevelMapFragment.class);
        PlaceMapView view = map.getView().findViewById(R.id.level_map_view);
        List<Seat> free = freeSeats(view);
        Seat far = free.get(free.size() - 1);
        // The seat starts out of view, so pick has to take its drag path.
        assertFalse(shown(view, far));
        pick(view, far);
        assertTrue(shown(view, far));
        // The seat last in sort order, which has the largest getSize() and then the largest
        // getX().
        assertEquals("main-6-10", order.getRouter().getSeatList().get(0).getTicketId());
        assertEquals("1 билет", ((TextView) map.getView().findViewById(R.id.text_view_tickets_count)).getText().toString());
    }
}
