/*
 * Robolectric tests of attaching a loyalty card at checkout, reached from the launcher through
 * BuyFlowTest, with the stub server started once per class. The card screen opens for a result
 * with request code 423, and the promo code screen with 422. PromocodeTest.returnResult passes
 * each result back to the order so the checkout reloads. The second test follows a whole order
 * with a child ticket, goods, a promo code and the card, and checks the sum the payment page asks
 * for.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.net.URL;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.discount.TicketCategoryFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import stubserver.StubServer;

/** A loyalty card with its PIN is put on the order from the checkout; a wrong one is refused as such, and the order keeps its discounts. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class BonusCardTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Types the card and PIN into the form and taps done; waits for the answer. */
    static View submit(BonusCardActivity screen, String pin) {
        // The root view holds the snackbar as well as the fields, so the caller can read errors
        // from what this returns.
        View form = screen.findViewById(R.id.text_bonus_card_number).getRootView();
        ((TextView) form.findViewById(R.id.text_bonus_card_number)).setText("1111222233334444");
        ((TextView) form.findViewById(R.id.text_bonus_card_pin)).setText(pin);
        BuyFlowTest.tapOnScreen(form, R.id.layout_done);
        // The progress bar is the screen's sign of a pending request; waiting for it to leave
        // makes the answer visible.
        PromocodeTest.waitFor(() -> form.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return form;
    }

    @Test
    public void wrongCardIsRefusedAndTheCardGoesOnTheOrder() {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 0);
        // Goes from the launcher's first session straight to the checkout screen.
        View checkout = BuyFlowTest.await(CheckoutTest.toCheckout(order), OrderFragment.class).getView();
        BuyFlowTest.tapOnScreen(checkout, R.id.bonus_card_text);
        BonusCardActivity screen = PromocodeTest.open(order, BonusCardActivity.class, 423);
        assertEquals("Добавить бонусную карту", screen.getTitle().toString());           // the form's own title, not the app's
        View form = submit(screen, "9999");
        // A refused card leaves the form open so the user can try again.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.error_bonus_card_attach), TicketActionsTest.snackbar(form));   // the card's error, not the connection's
        submit(screen, "1234");
        PromocodeTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The finished screen returns the updated order under "extra_order"; its title must still
        // be the event's.
        Trip updated = (Trip) shadowOf(screen).getResultIntent().getSerializableExtra("extra_order");
        assertEquals(order.getRouter().getEvent().getTitle(), updated.getTitle());
    }

    // A child ticket and a promo code on the order, then the card: the payment page asks the sum less all three.
    @Test
    public void attachedCardKeepsTheChildTicketAndThePromoCode() throws Exception {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 1);
        // Session 1 goes through the goods screen first; paying there leads on to the discounts.
        GoodsDiscountTest.tap(GoodsDiscountTest.pickGoods(order).getView().findViewById(R.id.payButton));
        Fragment discount = BuyFlowTest.await(order, DiscountFragment.class);
        GoodsDiscountTest.tap(GoodsDiscountTest.item(discount.getView().findViewById(R.id.categoryRecyclerView), 0).findViewById(R.id.discountView));
        DialogFragment categories = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(TicketCategoryFragment.Companion.getTagName());
        // Item 1 of the category dialog sets one ticket as a child ticket.
        GoodsDiscountTest.tap(GoodsDiscountTest.item(categories.getDialog().findViewById(R.id.discountView), 1));   // one child ticket
        GoodsDiscountTest.tap(discount.getView().findViewById(R.id.pay_button));
        View checkout = BuyFlowTest.await(order, OrderFragment.class).getView();
        BuyFlowTest.tapOnScreen(checkout, R.id.button_promocode);
        PromocodeActivity promo = PromocodeTest.open(order, PromocodeActivity.class, 422);
        PromocodeTest.enter(promo, "promo10", true);
        PromocodeTest.waitFor(promo::isFinishing);
        PromocodeTest.returnResult(order, promo);
        BuyFlowTest.tapOnScreen(checkout, R.id.bonus_card_text);
        BonusCardActivity card = PromocodeTest.open(order, BonusCardActivity.class, 423);
        submit(card, "1234");
        PromocodeTest.waitFor(card::isFinishing);
        // The event name before the card is applied, so the wait below can tell when the reloaded
        // order has replaced it.
        String key = order.getRouter().getEventName();
        PromocodeTest.returnResult(order, card);                                 // the checkout asks for the order again
        PromocodeTest.waitFor(() -> order.getRouter().getEvent() != null && !key.equals(order.getRouter().getEventName()));
        ((TextView) checkout.findViewById(R.id.edit_text_email)).setText("card@mail.example");
        BuyFlowTest.tapOnScreen(checkout, R.id.button_pay);
        // Opens the payment web page that the pay button leads to.
        WebView web = PaymentTest.paymentPage(order);
        // 350 + 245 (child) + 2 x 30, less 10 % (PROMO10) and 5 % (the card) of 595
        String asked = PaymentTest.read(new URL(shadowOf(web).getLastLoadedUrl()));
        // Tickets come to 350 + 245 = 595 and goods to 60, so 655 in all. Ten percent of 595 is
        // 59.50 and five percent is 29.75, so the total is 655 − 89.25 = 565.75; the discounts
        // apply to tickets only.
        assertTrue(asked, asked.contains("К оплате: 565.75 ₽"));
    }
}
