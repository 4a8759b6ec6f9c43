package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentFragment;
import stubserver.StubServer;

/** B14: without Google Pay the order is paid on the web page, whose return URL leads to the result screen. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void webPaymentReturnsTheTicket() throws Exception {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 1);   // the next show: seats of its own
        Fragment map = SeatOrderTest.pickTwoAndBuy(order);
        CheckoutState state = order.getRouter();
        state.setOrderNumberAndId("buyer@mail.example", "+79001234567", "Ivan");   // as the checkout keeps e-mail, phone, name
        state.selectFirstPaymentMethod();
        PaymentActivity.startForResult(map, state, 424);
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity pay = controller.get();
        Fragment page = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            page = pay.getSupportFragmentManager().findFragmentById(R.id.container);
            if (page instanceof WebViewPaymentFragment && page.getView() != null) break;
        }
        assertTrue(page instanceof WebViewPaymentFragment);
        // The buyer pays on the server's page, which sends the browser to the app's return URL.
        String key = pay.getIntention().getOrderKey();
        new java.net.URL("https://mapi.kassa.rambler.ru/pay/" + key + "/done").openStream().close();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ru.rambler.kassacharlye://payment#success=true&passbook="
                + "https://mapi.kassa.rambler.ru/ticket/" + key + ".html")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaymentIntention.PaymentStatus.SUCCESS, pay.getIntention().getStatus());
        assertTrue(pay.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ru.rambler.buyticket.presentation.screens.paymentresult.PaymentFragment);   // the result screen
    }
}
