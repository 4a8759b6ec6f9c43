package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.featured.MyTicketsFragment;
import ru.rambler.kassa.sdk.tickets.TicketFragment;
import ru.rambler.kassa.sdk.tickets.TicketViewInflater;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.tickets.sport_ticket.SportTicketView;
import ru.rambler.kassa.sdk.tickets.virtual_ticket.VirtualTicketView;
import ru.rambler.kassa.sdk.tickets.ticket.TicketView;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** A seat booked (session 70006: the first movie tomorrow morning; 70213: the match tomorrow evening) and paid on
     *  the server's page, as the buy flow leaves it. */
    private static String buyTicket(ApplicationComponent component, String session, String seat) throws Exception {
        OkHttpClient http = component.getHttpClient();
        String api = component.getBookingRepository().getStage().getDomain();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"session_id\":\"" + session + "\",\"places\":[{\"place_id\":\"" + seat + "\"}]}");
        String answer = http.newCall(new Request.Builder().url(api + "v11/order").post(body).build()).execute().body().string();
        String key = new JSONObject(answer).getJSONObject("order").getString("order_key");
        http.newCall(new Request.Builder().url(api.replace("/api/", "/pay/") + key + "/done").build()).execute().close();
        return key;
    }

    /** Buys the seat, opens my tickets and returns the bought ticket's page once it is shown. */
    private static ViewGroup paidTicketPage(String session, String seat) throws Exception {
        String key = buyTicket(SdkComponentHolder.getComponent(), session, seat);
        MyTicketsFragment tickets = showTickets();
        SignInScreensTest.waitFor(() -> page(tickets, key) != null && page(tickets, key).getView() != null);
        return (ViewGroup) page(tickets, key).getView();
    }

    // K8: a paid order shows as a ticket page; its QR button shows the order's QR code.
    @Test
    public void paidOrderShowsAsATicket() throws Exception {
        ViewGroup ticket = paidTicketPage("70006", "main-2-3");
        assertTrue(ticket.getChildAt(0) instanceof TicketView);
        ticket.findViewById(R.id.buttonQr).performClick();
        assertNotNull(((ImageView) ticket.findViewById(R.id.qrView)).getDrawable());
    }

    // K8 sport: a paid match order shows as a sport ticket page with both clubs.
    @Test
    public void paidMatchShowsAsASportTicket() throws Exception {
        ViewGroup ticket = paidTicketPage("70213", "A-1-1");
        assertTrue(ticket.getChildAt(0) instanceof SportTicketView);
        assertEquals("Ростов", ((TextView) ticket.findViewById(R.id.tvTeamLeftName)).getText().toString());
    }

    // K8 activation: the activatable ticket shows as a virtual ticket open for activation; a swipe activates it
    // on the server, the page shows it activated (control available), and a second swipe shows the pass code that the
    // server's control codes carry.
    @Test
    public void swipeActivatesTheVirtualTicket() throws Exception {
        String key = buyTicket(SdkComponentHolder.getComponent(), "70006", "main-3-7");
        MyTicketsFragment tickets = showTickets();
        SignInScreensTest.waitFor(() -> page(tickets, key) != null && page(tickets, key).getView() != null);
        TicketFragment page = page(tickets, key);
        assertTrue(((ViewGroup) page.getView()).getChildAt(0) instanceof VirtualTicketView);
        VirtualTicketSwipeView swipe = page.getView().findViewById(R.id.vvv_swipe_view);
        assertEquals(VirtualTicketSwipeView.State.ACTIVATION_AVAILABLE, swipe.getState());
        ((ViewPager) swipe.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals(VirtualTicketSwipeView.State.PENDING, swipe.getState());
        SignInScreensTest.waitFor(() -> "activated".equals(page.getCurrentTicket().getStatus()));
        assertEquals(VirtualTicketSwipeView.State.CONTROL_AVAILABLE, swipe.getState());
        ((ViewPager) swipe.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals(VirtualTicketSwipeView.State.CONTROL_SHOWN, swipe.getState());
        assertEquals(Integer.toHexString(key.hashCode()), ((TextView) swipe.findViewById(R.id.tvVVVSwipeInfo)).getText().toString());
    }

    /** The swipe state a virtual ticket shows (session of 120 minutes, activation from 30 minutes before to 60 after its start). */
    private static VirtualTicketSwipeView.State virtualState(Context context, long start, boolean printed) {
        Ticket ticket = new Ticket.Builder().withOrderKey("ORD-V").withEvent(new Event.EventBuilder().withLength(120).build()).withPlace(new Place.PlaceBuilder().build())
                .withGoods(new java.util.ArrayList<>()).withDetails(new java.util.ArrayList<>())
                .withTimestamp(start).withVvvTicket(true).withPrinted(printed).withActivationTimeThresoldBeforeSessionInMinutes(30)
                .withActivationTimeThresoldAfterSessionInMinutes(60).build();
        FrameLayout root = new FrameLayout(context);
        TicketViewInflater.inflate(context, ticket, root);
        ru.rambler.kassa.sdk.tickets.base.TicketView view = (ru.rambler.kassa.sdk.tickets.base.TicketView) root.getChildAt(0);
        view.setTicket(ticket);
        return view.getVVVTSate();
    }

    // K8 rules: a virtual ticket's state follows the activation window, the print flag and the session's end.
    @Test
    public void virtualTicketStateFollowsWindowAndFlags() {
        Context context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        long now = System.currentTimeMillis(), minute = 60_000;
        assertEquals(VirtualTicketSwipeView.State.BEFORE_ACTIVATION_AVAILABLE, virtualState(context, now + 60 * minute, false));
        assertEquals(VirtualTicketSwipeView.State.ACTIVATION_AVAILABLE, virtualState(context, now + 10 * minute, false));
        assertEquals(VirtualTicketSwipeView.State.PRINTED, virtualState(context, now + 10 * minute, true));
        assertEquals(VirtualTicketSwipeView.State.PRINT_TICKET_VALID, virtualState(context, now - 90 * minute, false));
        assertEquals(VirtualTicketSwipeView.State.ENDED, virtualState(context, now - 150 * minute, false));
    }

    private static MyTicketsFragment showTickets() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyTicketsFragment tickets = new MyTicketsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tickets).commitNow();
        return tickets;
    }

    private static TicketFragment page(MyTicketsFragment tickets, String key) {
        for (Fragment f : tickets.getChildFragmentManager().getFragments())
            if (f instanceof TicketFragment && ((TicketFragment) f).getCurrentTicket().getOrderKey().equals(key)) return (TicketFragment) f;
        return null;
    }

    // K8 rules: a paid ticket is refunded once, a refunded one is refused, and a removed one leaves the pages.
    @Test
    public void refundOnceThenRemove() throws Exception {
        String key = buyTicket(SdkComponentHolder.getComponent(), "70006", "main-2-4");
        MyTicketsFragment tickets = showTickets();
        SignInScreensTest.waitFor(() -> page(tickets, key) != null);
        View ticket = page(tickets, key).getView();
        ticket.findViewById(R.id.button_refund_ticket).performClick();
        SignInScreensTest.waitFor(() -> "Деньги вернутся на карту в течение 10 дней".equals(ShadowToast.getTextOfLatestToast()));
        ticket.findViewById(R.id.button_refund_ticket).performClick();
        SignInScreensTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Заказ не оплачен"));
        ticket.findViewById(R.id.button_remove_ticket).performClick();
        SignInScreensTest.waitFor(() -> page(tickets, key) == null);
    }
}
