/*
 * Holds the shared polling and purchase helpers that other test classes call, and checks that a
 * paid order appears in the tickets tab with its full ticket page. waitFor idles the main looper
 * every 20 ms for up to 10 seconds and then asserts the condition, so a timeout fails the test.
 * payOrder runs a purchase from the launcher through payment on the stub server and returns the
 * order key; its seat overload sets SeatOrderTest.onlySeat for that one call. The test pays,
 * builds a new MainActivity, and follows the ticket from its downloaded file to the full ticket
 * dialog, through a failed load and a refreshed one.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.function.BooleanSupplier;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesInfoFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

/** The tickets tab after a paid order, the full ticket page, attaching tickets by order number and e-mail. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each idle, and the loop ends on success or after 10,000
        // ms; the sleep between idles gives background work time to post its results.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking again after the loop turns a timeout into an assertion failure; a condition
        // that is true at the start never idles at all.
        assertTrue(done.getAsBoolean());
    }

    /** From the launcher: two seats of the event's featured session, past the 3-D glasses note, goods and ticket types,
     *  paid from the checkout on the server's page; returns the order key. */
    static String payOrder(String event, int session) throws Exception {
        OrderActivity order = BuyFlowTest.fromMain(event, session);
        BuyFlowTest.tapOnScreen(BuyFlowTest.await(order, GlassesInfoFragment.class).getView(), R.id.btNext);
        WebView web = PaymentTest.checkoutAndPay(order, "tickets@mail.example");
        // The payment page's web view context is the PaymentActivity, whose intention carries the
        // order key; the key is read before the page is followed to "pay".
        String key = ((PaymentActivity) web.getContext()).getIntention().getOrderKey();
        PaymentTest.follow(web, "pay");
        return key;
    }

    /** As payOrder, for the one seat given (the server's live-ticket seat is main-3-7). */
    static String payOrder(String event, int session, String seat) throws Exception {
        // The static field is shared with the seat picking code, so it is reset in finally even
        // when the purchase throws, and later purchases get their usual two seats.
        SeatOrderTest.onlySeat = seat;
        try {
            return payOrder(event, session);
        } finally {
            SeatOrderTest.onlySeat = null;
        }
    }

    // After a paid order the tickets tab lists it, with its full ticket page.
    @Test
    public void paidOrderShowsInTheTicketsTab() throws Exception {
        String key = payOrder("Ночной дозорный", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tickets = TicketActionsTest.ticketsTab(activity).getView();
        // The full ticket page is downloaded from the ticket host into the app's ticket files.
        java.io.File page = new java.io.File(activity.getDir("tickets", 0), key + ".html");
        assertTrue(new String(java.nio.file.Files.readAllBytes(page.toPath()), "UTF-8").contains(key));
        // A tap on the ticket's poster opens the full ticket, whose page shows once loaded; after a failed load its refresh loads
        // the page again, and its close closes it.
        BuyFlowTest.tapOnScreen(tickets, R.id.ticket_notif_btn_discard);                 // the reminder prompt first: no reminder
        BuyFlowTest.tapOnScreen(tickets, R.id.poster_image_rounded_image_view);
        // The full ticket is a DialogFragment found by its tag, and its views live in the dialog's
        // window rather than in the activity.
        DialogFragment full = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HtmlTicketFragment");
        View sheet = full.getDialog().getWindow().getDecorView();
        WebView ticket = sheet.findViewById(R.id.ticket_webview);
        waitFor(() -> shadowOf(ticket).getLastLoadedUrl() != null);
        String url = shadowOf(ticket).getLastLoadedUrl();
        // The URL doubles as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith("file:") && url.endsWith("/" + key + ".html"));
        // Finishing the page by hand is what leads the ticket view to show.
        shadowOf(ticket).getWebViewClient().onPageFinished(ticket, url);
        waitFor(() -> ticket.isShown() && ticket.getMeasuredHeight() > 0);     // laid out over the sheet (the test engine keeps a web view's frame 0 px)
        // -2 is the platform's host lookup error code, and after such an error the ticket view is
        // hidden.
        shadowOf(ticket).getWebViewClient().onReceivedError(ticket, -2, "offline", url);
        assertFalse(ticket.isShown());
        // From here on, loads end with successful page callbacks automatically, so the refresh's
        // load makes the ticket visible again.
        shadowOf(ticket).performSuccessfulPageLoadClientCallbacks();                // from now on pages load
        assertEquals("Обновить билет", ((TextView) BuyFlowTest.tapOnScreen(sheet, R.id.button_refresh)).getText().toString());
        waitFor(ticket::isShown);
        BuyFlowTest.tapOnScreen(sheet, R.id.view_ticket_close);
        // Closing removes the fragment, and the wait holds until it is no longer added.
        waitFor(() -> !full.isAdded());
    }
}
