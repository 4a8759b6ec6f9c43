package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersFragment;
import stubserver.StubServer;

/** B6 stadium sector from the scheme's sector:// links; B7 fan id check and ticket holders (FanResolver). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class StadiumFanTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void schemeSectorLinkPreviewsTheSector() {
        OrderActivity match = BuyFlowTest.open(BuyFlowTest.MATCH);
        WebView scheme = BuyFlowTest.await(match, StadiumFragment.class).getView().findViewById(R.id.wvStScheme);
        SeatPickersTest.until(() -> shadowOf(scheme).getLastLoadData() != null);
        assertTrue(shadowOf(scheme).getLastLoadData().data.contains("sector://B"));
        assertFalse(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "https://kassa.example/")); // other links load
        assertTrue(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "sector://B"));
        BuyFlowTest.await(match, PreviewFragment.class);                                   // the "Stadium" plan previews the sector
        SeatPickersTest.until(() -> match.getRouter().getSession() != null);
        assertEquals("B", match.getRouter().getSession().getOrderCode());
        assertEquals(48, match.getRouter().getSession().getPassengers().size());
    }

    @Test
    public void ticketHoldersNameEachTicket() {
        OrderActivity match = BuyFlowTest.open(BuyFlowTest.MATCH);
        WebView scheme = BuyFlowTest.await(match, StadiumFragment.class).getView().findViewById(R.id.wvStScheme);
        SeatPickersTest.until(() -> shadowOf(scheme).getLastLoadData() != null);
        shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "sector://A");
        PreviewFragment preview = (PreviewFragment) BuyFlowTest.await(match, PreviewFragment.class);
        SeatPickersTest.until(() -> match.getRouter().getSession() != null);
        Map<String, Passenger> picked = new LinkedHashMap<>();
        for (Passenger p : match.getRouter().getSession().getPassengers()) if (p.getRow().equals("3") && picked.size() < 2) picked.put(p.getTicketId(), p);
        preview.onSelectionChanged(picked);
        preview.proceedToPayment();
        View page = BuyFlowTest.await(match, TicketHoldersFragment.class).getView();
        Button pay = page.findViewById(R.id.button_pay);
        assertFalse(pay.isEnabled());                                                     // two names per ticket still empty
        ViewGroup tickets = page.findViewById(R.id.lvTickets).findViewById(R.id.lnRoot);
        assertEquals(2, tickets.getChildCount());
        for (int i = 0; i < 2; i++) {
            ((EditText) tickets.getChildAt(i).findViewById(R.id.etName)).setText("Иван");
            ((EditText) tickets.getChildAt(i).findViewById(R.id.etLastName)).setText("Болельщик " + i);
        }
        assertTrue(pay.isEnabled());
        pay.performClick();
        assertEquals("Болельщик 1", match.getRouter().getSeatList().get(1).getLastName());
    }

    /** Submits the fan form (no code builds the sport order that makes FanResolver open it first, so it is shown as the resolver would). */
    static FanIdentifyFragment submit(OrderActivity match, String id, String phone) {
        FanIdentifyFragment form = (FanIdentifyFragment) BuyFlowTest.shown(match);
        EditText fanId = form.getView().findViewById(R.id.etId);
        fanId.setText(id);
        fanId.setError(null);
        ((EditText) form.getView().findViewById(R.id.edit_text_phone)).setText(phone);
        form.getView().findViewById(R.id.btWith).performClick();
        SeatPickersTest.until(() -> BuyFlowTest.shown(match) != form || fanId.getError() != null);
        return form;
    }

    @Test
    public void fanIdIsCheckedBeforeTheSectors() {
        OrderActivity match = BuyFlowTest.open(BuyFlowTest.MATCH);
        BuyFlowTest.await(match, StadiumFragment.class);
        match.showFragment(new FanIdentifyFragment());
        String empty = ((EditText) submit(match, "", "+79123456789").getView().findViewById(R.id.etId)).getError().toString();
        assertEquals(match.getString(R.string.war_wrong_id), empty);
        assertEquals("Болельщик не найден", ((EditText) submit(match, "AB-12", "+79123456789").getView().findViewById(R.id.etId)).getError().toString());
        assertNull(match.getRouter().getBuyer());
        submit(match, "123456", "+7 912 345-67-89");
        assertTrue(match.getRouter().getBuyer().getTitle().startsWith("fg-"));               // the fans group the hall scheme is loaded with
        assertEquals(StadiumFragment.class, BuyFlowTest.await(match, StadiumFragment.class).getClass());
    }
}
