/*
 * Robolectric tests of the order summary, which they reach through the shared buy-flow helpers
 * against the stub server. The first test taps the last payment method in the list. It finds the
 * promo dialog by tag and checks its views against the checkout state that the activity's router
 * exposes. It then dismisses that dialog and opens the details dialog. The second waits for the
 * Google Pay setup block, drains the intents started so far, taps install, and checks the intent
 * that tap starts.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.payment.PromoMirActionDialogFragment;
import stubserver.StubServer;

/** The Mir card's promo action on the order summary (its dialog on choosing the card, and its details), and the Google Pay store link. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PromoMirDialogsTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class, so every screen built by the tests gets answers from it.
        StubServer.start();
    }

    // Choosing the Mir card opens its promo dialog, ticked (the option is kept); the action's details open their own dialog.
    @Test
    public void mirCardOpensItsPromoDialogs() throws Exception {
        OrderActivity order = CheckoutTest.toCheckout(BuyFlowTest.fromMain("Долгое плавание", 0));
        View page = BuyFlowTest.await(order, OrderFragment.class).getView();
        // The router is the checkout state that the summary writes the chosen payment method and
        // its options into.
        CheckoutState state = order.getRouter();
        ViewGroup methods = page.findViewById(R.id.paymentTypeView);
        // Waits for more than two children, so the list is filled before its last child is tapped.
        TicketsTest.waitFor(() -> methods.getChildCount() > 2);
        GoodsDiscountTest.tap(methods.getChildAt(methods.getChildCount() - 1));  // the Mir card, listed last
        // If the dialog was never shown, this lookup gives null and the assertions below fail.
        DialogFragment mir = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(PromoMirActionDialogFragment.Companion.getTag());
        assertEquals("Mir", state.getSelectedPaymentMethod().getIconUrl());
        assertEquals("Акция для карт «Мир»", ((TextView) mir.getDialog().findViewById(R.id.primary_description_title)).getText().toString());
        assertTrue(((CheckBox) mir.getDialog().findViewById(R.id.primary_description_cb)).isChecked());
        // The options map is keyed by the chosen method. Element 1 of that method's list must be
        // TRUE, matching the ticked box.
        assertEquals(Boolean.TRUE, state.getPaymentOptions().get(state.getSelectedPaymentMethod()).get(1));
        mir.getDialog().dismiss();
        // The dismissal runs on the looper before the next tap, so the details dialog is not
        // opened while the first is still closing.
        shadowOf(Looper.getMainLooper()).idle();

        BuyFlowTest.tapOnScreen(page, R.id.more_details_text_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The details dialog is looked up by its literal tag, not through a companion constant.
        DialogFragment details = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("PROMO_ACTION_DIALOG_FRAGMENT");
        assertEquals("Скидка на билеты при оплате картой «Мир»",
                ((TextView) details.getDialog().findViewById(R.id.secondary_description_text_view)).getText().toString());
    }

    // Without the Google Pay app the order summary offers it; "install" opens its store page.
    @Test
    public void installOpensTheGooglePayStorePage() throws Exception {
        OrderActivity order = CheckoutTest.toCheckout(BuyFlowTest.fromMain("Долгое плавание", 1));
        View page = BuyFlowTest.await(order, OrderFragment.class).getView();
        TicketsTest.waitFor(() -> page.findViewById(R.id.setup_android_pay_content).getVisibility() == View.VISIBLE);
        while (shadowOf(order).getNextStartedActivity() != null) continue;
        BuyFlowTest.tapOnScreen(page, R.id.button_install);
        assertEquals("market://details?id=com.google.android.apps.walletnfcrel", shadowOf(order).getNextStartedActivity().getDataString());
    }
}
