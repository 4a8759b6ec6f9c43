package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import stubserver.StubServer;

/** B10, B11, B15: the order summary after the seats, its express sheet and the Google Pay request. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Books two seats of a show and goes on from the ticket types (B9) as their next button does. */
    static OrderActivity toCheckout(long session) {
        OrderActivity order = BuyFlowTest.open(session);
        SeatOrderTest.pickTwoAndBuy(order);
        order.showScreen(DiscountFragment.companion.newInstance());
        return order;
    }

    /** Checks the screen the checkout started last and its request code (as the fragment asked); returns its intent. */
    static Intent started(OrderActivity order, Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode & 0xffff);
        return next.intent;
    }

    @Test
    public void checkoutChecksContactsSwitchesBonusAndPays() {
        OrderActivity order = toCheckout(BuyFlowTest.MOVIE + 4);
        View page = BuyFlowTest.await(order, OrderFragment.class).getView();
        CheckoutState state = order.getRouter();
        String key = state.getEventName();
        TextView email = page.findViewById(R.id.edit_text_email);
        email.setText("");
        page.findViewById(R.id.button_pay).performClick();                 // an empty e-mail: no payment
        assertNull(shadowOf(order).getNextStartedActivityForResult());
        assertEquals(order.getString(R.string.wrong_email), email.getError().toString());

        ((CompoundButton) page.findViewById(R.id.switch_add_bonus)).setChecked(true);     // pay with bonus points
        PromocodeTest.waitFor(() -> state.getEvent().isCancellable());
        assertTrue(state.getEvent().isCancellable());
        page.findViewById(R.id.button_promocode).performClick();
        started(order, PromocodeActivity.class, 422);
        page.findViewById(R.id.bonus_card_text).performClick();                           // the loyalty card
        started(order, BonusCardActivity.class, 423);
        ((ViewGroup) page.findViewById(R.id.paymentTypeView)).getChildAt(1).performClick();  // the second method
        assertEquals("GooglePay", state.getSelectedPaymentMethod().getIconUrl());

        email.setText("buyer@mail.example");
        page.findViewById(R.id.button_pay).performClick();
        Intent pay = started(order, PaymentActivity.class, 424);
        assertEquals("buyer@mail.example", state.getPaymentSession().getEmail());
        // The payment fails (5001): the order is cancelled and booked again.
        shadowOf(order).receiveResult(pay, 5001, new Intent().putExtra("order_key_key", key));
        PromocodeTest.waitFor(() -> state.getEvent() != null && !key.equals(state.getEventName()));
        assertNotEquals(key, state.getEventName());
    }
}
