package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.function.BooleanSupplier;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

/** B16-B18: the tickets tab after a paid order, the full ticket page, attaching tickets by order number and e-mail. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Books two seats of the session in the buy flow and pays them on the server's page; returns the order key. */
    static String payOrder(long session) throws Exception {
        OrderActivity order = BuyFlowTest.open(session);
        Fragment map = SeatOrderTest.pickTwoAndBuy(order);
        CheckoutState state = order.getRouter();
        state.setOrderNumberAndId("tickets@mail.example", "+79001234568", "Petr");
        state.selectFirstPaymentMethod();
        PaymentActivity.startForResult(map, state, 424);
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitFor(() -> pay.getIntention().getOrderKey() != null);
        String key = pay.getIntention().getOrderKey();
        new java.net.URL("https://mapi.kassa.rambler.ru/pay/" + key + "/done").openStream().close();
        return key;
    }

    // B16: after a paid order the tickets tab lists it; B17: with its full ticket page.
    @Test
    public void paidOrderShowsInTheTicketsTab() throws Exception {
        String key = payOrder(BuyFlowTest.MOVIE + 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(ru.rambler.kassacharlye.R.id.tab_bar)).setSelectedItemId(3);
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(ru.rambler.kassacharlye.R.id.container);
            RecyclerView list = f != null && f.getView() != null ? f.getView().findViewById(ru.rambler.buyticket.R.id.tickets_discrete_scroll_view) : null;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // B17: the full ticket page is downloaded from the ticket host into the app's ticket files.
        java.io.File page = new java.io.File(activity.getDir("tickets", 0), key + ".html");
        assertTrue(new String(java.nio.file.Files.readAllBytes(page.toPath()), "UTF-8").contains(key));
    }
}
