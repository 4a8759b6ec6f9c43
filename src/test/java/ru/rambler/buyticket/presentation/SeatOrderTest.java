package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import stubserver.StubServer;

/** B3: seats picked on the seat map make the order; a seat taken meanwhile is refused. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SeatOrderTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Picks the first two seats of the hall as taps do and asks for the order; returns the seat map. */
    static Fragment pickTwoAndBuy(OrderActivity order) {
        SeatMapFragment map = (SeatMapFragment) BuyFlowTest.await(order, SeatMapFragment.class);
        Map<String, Passenger> picked = new LinkedHashMap<>();
        for (Passenger p : order.getRouter().getSession().getPassengers()) {
            if (picked.size() < 2) picked.put(p.getTicketId(), p);
        }
        map.onSelectionChanged(picked);
        map.proceedToPayment();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && BuyFlowTest.shown(order) == map
                && order.getRouter().getEvent() == null && map.getView().findViewById(R.id.layout_error).getVisibility() != View.VISIBLE; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return map;
    }

    @Test
    public void seatsMakeTheOrderAndTakenSeatsAreRefused() throws Exception {
        OrderActivity first = BuyFlowTest.open(BuyFlowTest.MOVIE);
        pickTwoAndBuy(first);
        assertTrue(first.getRouter().getEvent().getTitle().startsWith("ORD"));      // the order key
        assertEquals(2 * 30, first.getRouter().getEvent().getMaxPrice(), 0.001);       // the fee of two seats
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("DiscountBottomSheetDialog") != null); // B9 next
        OrderActivity second = BuyFlowTest.open(BuyFlowTest.MOVIE + 1);
        BuyFlowTest.await(second, SeatMapFragment.class);                       // its seats are free when the map loads
        HttpURLConnection other = (HttpURLConnection) new URL("https://mapi.kassa.rambler.ru/api/v11/order").openConnection();
        other.setRequestProperty("X-Auth-Key", "another-device");              // meanwhile another buyer takes them
        other.setDoOutput(true);
        other.getOutputStream().write(("{\"session_id\":" + (BuyFlowTest.MOVIE + 1) + ",\"places\":[{\"level_id\":\"main\",\"place_id\":\"main-1-1\"},"
                + "{\"level_id\":\"main\",\"place_id\":\"main-1-2\"}]}").getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());
        View map = pickTwoAndBuy(second).getView();
        assertNull(second.getRouter().getEvent());
        assertEquals("Место main-1-1 уже занято", ((TextView) map.findViewById(R.id.text_error)).getText().toString());
    }
}
