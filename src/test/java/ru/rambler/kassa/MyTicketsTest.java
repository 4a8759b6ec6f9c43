package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.AuthActivity;
import ru.rambler.kassa.sdk.auth.fragment.LoginFragment;
import ru.rambler.kassa.sdk.auth.fragment.PasswordFragment;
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
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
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

    /** Buys the seat, opens my tickets on the bought order (as the buy flow does) and returns its page once the screen shows it,
     *  tapping the given button (or none) of the sign-in hint a guest's first visit lays over the tickets. */
    private static TicketFragment paidTicketPage(String session, String seat, int hintButton) throws Exception {
        String key = buyTicket(SdkComponentHolder.getComponent(), session, seat);
        MyTicketsFragment tickets = showTickets(key);
        shownPage(tickets, key);
        // A guest's first visit lays the sign-in hint over the tickets; its close button takes it away for good, «Вход» signs in.
        ViewGroup hint = tickets.getView().findViewById(R.id.infoContainerGlobal);
        if (hintButton != 0) PopcornTabsTest.tap(hint, hintButton);
        assertEquals(0, hint.getChildCount());
        return page(tickets, key);
    }

    /** Waits until the screen shows the order's page with the last load in (no sync label). */
    private static void shownPage(MyTicketsFragment tickets, String key) throws Exception {
        // The pager settles on the order's page as frames are drawn; Robolectric draws none of its own.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        SignInScreensTest.waitFor(() -> {
            tickets.getView().draw(frame);
            return page(tickets, key) != null && page(tickets, key).getView() != null
                    && page(tickets, key).getView().getGlobalVisibleRect(new Rect())
                    && tickets.getView().findViewById(R.id.tvSync).getVisibility() != View.VISIBLE;
        });
    }

    // A paid order shows as a ticket page; its QR button shows the order's QR code.
    @Test
    public void paidOrderShowsAsATicket() throws Exception {
        ViewGroup ticket = (ViewGroup) paidTicketPage("70006", "main-2-3", R.id.icClose).getView();
        assertTrue(ticket.getChildAt(0) instanceof TicketView);
        PopcornTabsTest.tap(ticket, R.id.buttonQr);
        assertNotNull(((ImageView) PopcornTabsTest.onScreen(ticket, R.id.qrView)).getDrawable());
    }

    // Sport: a paid match order shows as a sport ticket page with both clubs.
    @Test
    public void paidMatchShowsAsASportTicket() throws Exception {
        ViewGroup ticket = (ViewGroup) paidTicketPage("70213", "A-1-1", R.id.icClose).getView();
        assertTrue(ticket.getChildAt(0) instanceof SportTicketView);
        assertEquals("Ростов", ((TextView) PopcornTabsTest.onScreen(ticket, R.id.tvTeamLeftName)).getText().toString());
        assertEquals("Москва", ((TextView) PopcornTabsTest.onScreen(ticket, R.id.tvTeamRightName)).getText().toString());
    }

    // Activation: a virtual ticket three days ahead shows its info area, and a tap on it says when activation opens. The
    // one for tomorrow (no sign-in hint on this second visit) is open for activation: a swipe activates it on the server,
    // the page shows it activated (control available), and a second swipe shows the pass code the server's codes carry.
    @Test
    public void swipeActivatesTheVirtualTicket() throws Exception {
        ViewGroup early = (ViewGroup) paidTicketPage("70016", "main-3-7", R.id.icClose).getView();
        assertTrue(early.getChildAt(0) instanceof VirtualTicketView);
        PopcornTabsTest.tap(early, R.id.vvvSwipeInfoLayout);
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(early, R.id.tvActivationInfo) != null);
        assertEquals("Активация откроется за 2880 мин. до сеанса",
                ((TextView) early.findViewById(R.id.tvActivationInfo)).getText().toString());
        // The message opens on the side's root frame, over root_container (the control colours), not inside it.
        assertNull(((ViewGroup) early.findViewById(R.id.root_container)).findViewById(R.id.tvActivationInfo));
        TicketFragment page = paidTicketPage("70006", "main-3-7", 0);
        String key = page.getCurrentTicket().getOrderKey();
        VirtualTicketSwipeView swipe = page.getView().findViewById(R.id.vvv_swipe_view);
        assertEquals(VirtualTicketSwipeView.State.ACTIVATION_AVAILABLE, swipe.getState());
        ((ViewPager) PopcornTabsTest.onScreen(page.getView(), R.id.pager)).setCurrentItem(0);
        assertEquals(VirtualTicketSwipeView.State.PENDING, swipe.getState());
        SignInScreensTest.waitFor(() -> "activated".equals(page.getCurrentTicket().getStatus()));
        assertEquals(VirtualTicketSwipeView.State.CONTROL_AVAILABLE, swipe.getState());
        ((ViewPager) PopcornTabsTest.onScreen(page.getView(), R.id.pager)).setCurrentItem(0);
        assertEquals(VirtualTicketSwipeView.State.CONTROL_SHOWN, swipe.getState());
        assertEquals(Integer.toHexString(key.hashCode()),
                ((TextView) PopcornTabsTest.onScreen(swipe, R.id.tvVVVSwipeInfo)).getText().toString());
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

    // Rules: a virtual ticket's state follows the activation window, the print flag and the session's end.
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

    private static ActivityController<BaseActivity> host;

    /** My tickets opened on the given order, as the buy flow opens it. */
    private static MyTicketsFragment showTickets(String orderKey) {
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        MyTicketsFragment tickets = new MyTicketsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("order_key_to_show", orderKey);
        tickets.setArguments(arguments);
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.container, tickets).commitNow();
        return tickets;
    }

    private static TicketFragment page(MyTicketsFragment tickets, String key) {
        for (Fragment f : tickets.getChildFragmentManager().getFragments())
            if (f instanceof TicketFragment && ((TicketFragment) f).getCurrentTicket().getOrderKey().equals(key)) return (TicketFragment) f;
        return null;
    }

    // Rules: a paid ticket is refunded once (its info button turns it over to the refund); its page then leaves as a
    // reload drops it, and the guest, left with no tickets, gets the sign-in's e-mail form.
    @Test
    public void refundOnceThenGone() throws Exception {
        TicketFragment page = paidTicketPage("70006", "main-2-4", R.id.icClose);
        View ticket = page.getView();
        PopcornTabsTest.tap(ticket, R.id.ticket_info_button);
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(ticket, R.id.button_refund_ticket) != null);
        PopcornTabsTest.tap(ticket, R.id.button_refund_ticket);
        SignInScreensTest.waitFor(() -> "Деньги вернутся на карту в течение 10 дней".equals(ShadowToast.getTextOfLatestToast()));
        SignInScreensTest.waitFor(() -> SignInScreensTest.shown(host.get()) instanceof LoginFragment);
    }

    // Error path: a ticket refunded elsewhere while its page is open is refused with the server's message alone.
    @Test
    public void refundedElsewhereIsRefused() throws Exception {
        TicketFragment page = paidTicketPage("70006", "main-2-5", R.id.icClose);
        View ticket = page.getView();
        PopcornTabsTest.tap(ticket, R.id.ticket_info_button);
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(ticket, R.id.button_refund_ticket) != null);
        ApplicationComponent component = SdkComponentHolder.getComponent();
        String api = component.getBookingRepository().getStage().getDomain();
        component.getHttpClient().newCall(new Request.Builder().url(api + "v11/refund?order_key=" + page.getCurrentTicket().getOrderKey())
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        PopcornTabsTest.tap(ticket, R.id.button_refund_ticket);
        SignInScreensTest.waitFor(() -> "Заказ не оплачен".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Once the session has ended (the device clock set three days on; Robolectric moves it for the instrumented Ticket),
    // the ticket's back offers removal; a tap removes it, and the guest, left with no tickets, gets the sign-in's e-mail form.
    @Test
    @Config(instrumentedPackages = "ru.rambler.kassa.sdk.domain.vo.Ticket")
    public void endedTicketIsRemoved() throws Exception {
        TicketFragment page = paidTicketPage("70006", "main-2-5", R.id.icClose);
        View ticket = page.getView();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3 * 86_400_000L);
        PopcornTabsTest.tap(ticket, R.id.ticket_info_button);
        SignInScreensTest.waitFor(() -> PopcornTabsTest.laidOut(ticket, R.id.button_remove_ticket) != null);
        PopcornTabsTest.tap(ticket, R.id.button_remove_ticket);
        SignInScreensTest.waitFor(() -> SignInScreensTest.shown(host.get()) instanceof LoginFragment);
    }

    // For a guest: «Вход» on the sign-in hint over the tickets opens the sign-in's e-mail form; a sign-in there comes
    // back to my tickets, which list the ticket bought as a guest.
    @Test
    public void guestSignsInFromTheHint() throws Exception {
        TicketFragment page = paidTicketPage("70006", "main-2-6", R.id.button_login);
        Intent intent = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        host.pause().stop();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        assertTrue(SignInScreensTest.shown(auth) instanceof LoginFragment);
        SignInScreensTest.submit(SignInScreensTest.shown(auth), "guest@rambler.ru");
        SignInScreensTest.waitFor(() -> SignInScreensTest.shown(auth) instanceof PasswordFragment);
        SignInScreensTest.submit(SignInScreensTest.shown(auth), "secret1");
        SignInScreensTest.waitFor(auth::isFinishing);
        assertEquals(777, shadowOf(auth).getResultCode());
        host.restart();
        shadowOf(host.get()).receiveResult(intent, 777, null);
        shownPage((MyTicketsFragment) page.getParentFragment(), page.getCurrentTicket().getOrderKey());
    }
}
