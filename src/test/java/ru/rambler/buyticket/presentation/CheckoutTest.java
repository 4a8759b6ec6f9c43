package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.gms.wallet.PaymentsClient;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.CheckoutStep;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesInfoFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.BottomSheetOrderFragment;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentFragment;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

/** The order summary after the seats, its express sheet, and Google Pay's token paying the order. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Books two seats of the opened show and goes on past the goods and the ticket types as their buttons do. */
    static OrderActivity toCheckout(OrderActivity order) {
        BuyFlowTest.tapOnScreen(GoodsDiscountTest.pickGoods(order).getView(), R.id.payButton);
        BuyFlowTest.tapOnScreen(BuyFlowTest.await(order, DiscountFragment.class).getView(), R.id.pay_button);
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
        OrderActivity order = toCheckout(BuyFlowTest.fromMain("Долгое плавание", 0));
        View page = BuyFlowTest.await(order, OrderFragment.class).getView();
        assertEquals("Кинопарк на Садовой", ((TextView) page.findViewById(R.id.place)).getText().toString());   // the venue's name
        assertEquals(View.GONE, page.findViewById(R.id.viewGlasses).getVisibility());                         // a 2-D film: no 3-D glasses row
        CheckoutState state = order.getRouter();
        String key = state.getEventName();
        TextView email = page.findViewById(R.id.edit_text_email);
        email.setText("");
        BuyFlowTest.tapOnScreen(page, R.id.button_pay);                 // an empty e-mail: no payment
        assertNull(shadowOf(order).getNextStartedActivityForResult());
        assertEquals(order.getString(R.string.wrong_email), email.getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));                // the page scrolls to the e-mail field

        BuyFlowTest.tapOnScreen(page, R.id.switch_add_bonus);                         // pay with bonus points
        PromocodeTest.waitFor(() -> state.getEvent().isCancellable());
        assertTrue(state.getEvent().isCancellable());
        BuyFlowTest.tapOnScreen(page, R.id.button_promocode);
        started(order, PromocodeActivity.class, 422);
        BuyFlowTest.tapOnScreen(page, R.id.bonus_card_text);                           // the loyalty card
        started(order, BonusCardActivity.class, 423);
        View googlePay = ((ViewGroup) page.findViewById(R.id.paymentTypeView)).getChildAt(1);
        assertEquals("Google Pay", ((TextView) googlePay.findViewById(R.id.tvHeader)).getText().toString());   // each row names its method
        PopcornTabsTest.tap(googlePay);                                                    // the second method
        assertEquals("GooglePay", state.getSelectedPaymentMethod().getIconUrl());

        email.setText("buyer@mail.example");
        BuyFlowTest.tapOnScreen(page, R.id.button_pay);
        Intent pay = started(order, PaymentActivity.class, 424);
        assertEquals("buyer@mail.example", state.getPaymentSession().getEmail());
        // The payment fails (5001): the order is cancelled and booked again.
        shadowOf(order).receiveResult(pay, 5001, new Intent().putExtra("order_key_key", key));
        PromocodeTest.waitFor(() -> state.getEvent() != null && !key.equals(state.getEventName()));
        assertNotEquals(key, state.getEventName());
    }

    // A 3-D film's order screen sells glasses: its "+" adds a pair to the order, and the server's sum with it.
    @Test
    public void glassesPlusAddsAPairToTheOrder() {
        OrderActivity order = BuyFlowTest.open(SeatPickersTest.GLASSES);
        BuyFlowTest.tapOnScreen(BuyFlowTest.await(order, GlassesInfoFragment.class).getView(), R.id.btNext);
        View glasses = BuyFlowTest.await(toCheckout(order), OrderFragment.class).getView().findViewById(R.id.viewGlasses);
        SeatPickersTest.until(() -> order.getRouter().getSelectedPaymentMethod() != null);       // the order is loaded
        double sum = order.getRouter().getEvent().getMinPrice();
        assertEquals("0 шт.", ((TextView) PopcornTabsTest.onScreen(glasses, R.id.count_text_view)).getText().toString());
        assertNotNull(((ImageView) BuyFlowTest.tapOnScreen(glasses, R.id.inc_glasses_count_image_view)).getDrawable());   // "+" shows its image
        SeatPickersTest.until(() -> order.getRouter().getEvent().getAdditionalGoodsCount() == 1);
        assertEquals("1 шт.", ((TextView) glasses.findViewById(R.id.count_text_view)).getText().toString());
        assertEquals("50 ₽", ((TextView) glasses.findViewById(R.id.price_text_view)).getText().toString());
        assertEquals(sum + 50, order.getRouter().getEvent().getMinPrice(), 0.001);
    }

    @Test
    public void expressSheetPaysWithTheStoredCard() throws Exception {
        // A first order paid on the web page with "save the card" leaves this device's buyer a stored card.
        OrderActivity first = BuyFlowTest.open(BuyFlowTest.MOVIE + 5);
        Fragment map = SeatOrderTest.pickTwoAndBuy(first);
        CheckoutState paid = first.getRouter();
        paid.setEmailPhoneAndName("buyer@mail.example", "+79001234567", "Ivan");
        paid.selectFirstPaymentMethod();
        paid.setSaveCard(true);                         // the checkout's "save the card" choice, as the payment reads it
        PaymentActivity.startForResult(map, paid, 424);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(first).getNextStartedActivityForResult().intent).setup().get();
        PromocodeTest.waitFor(() -> pay.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebViewPaymentFragment);
        new java.net.URL("https://mapi.kassa.rambler.ru/pay/" + paid.getEventName() + "/done").openStream().close();

        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 6);
        order.getRouter().setSubscribed(true);          // the express-checkout experiment's group (no code here sets it)
        toCheckout(order);
        BottomSheetOrderFragment sheet = expressSheet(order, null);
        View page = sheet.getView();
        assertEquals("visa", ((TextView) PopcornTabsTest.onScreen(page, R.id.text_view_card_type)).getText().toString());   // the card's row
        PopcornTabsTest.onScreen(page, R.id.user_contacts_constraint_layout);                                                  // the contacts' row
        assertEquals("−10 ₽", ((TextView) PopcornTabsTest.onScreen(page, R.id.text_view_bubble_discount)).getText().toString());   // its sum 10 ₽ under the order's
        BuyFlowTest.tapOnScreen(page, R.id.button_pay);
        PaymentIntention intention = (PaymentIntention) started(order, PaymentActivity.class, 424).getSerializableExtra("bundle_key_intention");
        assertEquals(order.getRouter().getEvent().getCancellationPolicy().getToken(), intention.getProduct().getSubtitle());  // the stored card
        BuyFlowTest.tapOnScreen(page, R.id.payment_type_constraint_layout);        // or the card's row: the full checkout, at the payment step
        assertEquals(OrderFragment.class, BuyFlowTest.await(order, OrderFragment.class).getClass());
        assertEquals(CheckoutStep.PAYMENT_CARD, order.getRouter().getStep());
        order.onBackPressed();                                                     // back, and once more to the sheet
        BuyFlowTest.tapOnScreen(BuyFlowTest.await(order, DiscountFragment.class).getView(), R.id.pay_button);
        BottomSheetOrderFragment again = expressSheet(order, sheet);
        TextView change = (TextView) BuyFlowTest.tapOnScreen(again.getView(), R.id.text_view_change_button);   // or "change the order": the full checkout at its top
        assertEquals("Изменить заказ", change.getText().toString());
        assertEquals(OrderFragment.class, BuyFlowTest.await(order, OrderFragment.class).getClass());
        assertEquals(CheckoutStep.TOP, order.getRouter().getStep());
    }

    /** Waits for the express sheet the checkout shows (other than the one given) and returns it. */
    static BottomSheetOrderFragment expressSheet(OrderActivity order, Fragment other) throws InterruptedException {
        PromocodeTest.waitFor(() -> order.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetOrderFragment && f != other));
        for (Fragment f : order.getSupportFragmentManager().getFragments()) if (f instanceof BottomSheetOrderFragment && f != other) return (BottomSheetOrderFragment) f;
        return null;
    }

    @Test
    public void googlePayTokenPaysTheOrder() {
        PaymentsClient.setTestPaymentToken("wallet-token");      // Google Pay is there and answers with this token
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 7);
        Fragment map = SeatOrderTest.pickTwoAndBuy(order);
        CheckoutState state = order.getRouter();
        state.setEmailPhoneAndName("buyer@mail.example", "+79001234567", "Ivan");
        for (PaymentType t : state.getEvent().getSegments()) if ("GooglePay".equals(t.getIconUrl())) state.setSelectedPaymentMethod(t);
        PaymentActivity.startForResult(map, state, 424);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(order).getNextStartedActivityForResult().intent).setup().get();
        PromocodeTest.waitFor(() -> pay.getIntention().getStatus() == PaymentIntention.PaymentStatus.SUCCESS);
        assertEquals(PaymentIntention.PaymentStatus.SUCCESS, pay.getIntention().getStatus());   // the server took the token and paid
        assertEquals(Base64.encodeToString("wallet-token".getBytes(), Base64.NO_WRAP), pay.getIntention().getMessage());
        PaymentsClient.setTestPaymentToken(null);
    }
}
