/*
 * Robolectric tests of the promo code screen that the checkout starts, backed by the stub server.
 * The helpers, some of which other test classes reuse, poll the main looper with a 10-second limit
 * and type into whichever step sits in the container. They also build the screen from the intent
 * the checkout started and pass its result back to the order activity. relaunched and
 * throughParcel imitate a killed process. They save state, destroy the activity, and rebuild it
 * from the intent and the saved bundle, each sent through a Parcel so that only what really
 * survives marshalling reaches the new screen.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.buyticket.presentation.screens.promocode.fragments.PhoneNumberInputFragment;
import ru.rambler.buyticket.presentation.screens.promocode.fragments.SmsCodeInputFragment;
import stubserver.StubServer;

/** A promo code from the checkout is applied to the order; one the server asks a confirmed phone for (code 92) leads to the phone and SMS steps. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PromocodeTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class; all promo code and SMS checks in these tests are answered by
        // it.
        StubServer.start();
    }

    /**
     * The condition is checked before each idle. The helper returns quietly on timeout, so each
     * caller asserts the outcome itself.
     */
    static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types into the step shown and taps its button; returns the step's view. */
    static View enter(PromocodeActivity screen, String text, boolean tap) {
        // Idles first, so a step the screen has just switched to is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The code, phone and SMS steps share the input and button ids, so one helper types into
        // all three.
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((TextView) page.findViewById(R.id.promo_code_input)).setText(text);
        // Pass false where the step sends on its own, as the SMS step does once the code is
        // complete.
        if (tap) BuyFlowTest.tapOnScreen(page, R.id.promo_code_next_button);
        return page;
    }

    /** Opens the screen the checkout's button started (request code as asked) from its intent. */
    static <A extends Activity> A open(OrderActivity order, Class<A> screen, int requestCode) {
        return Robolectric.buildActivity(screen, CheckoutTest.started(order, screen, requestCode)).setup().get();
    }

    /** Hands the finished screen's result back to the checkout, as Android does. */
    static void returnResult(OrderActivity order, Activity screen) {
        // The result code and intent are the ones the screen set before finishing, and the order
        // activity receives them unchanged.
        shadowOf(order).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the order activity's result handling run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeAppliesAndSmsCodeIsChecked() {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 2);
        View checkout = BuyFlowTest.await(CheckoutTest.toCheckout(order), OrderFragment.class).getView();
        BuyFlowTest.tapOnScreen(checkout, R.id.button_promocode);
        PromocodeActivity promo = open(order, PromocodeActivity.class, 422);
        View page = enter(promo, "NOPE", true);
        TextView error = page.findViewById(R.id.text_error);
        // The unknown code "NOPE" is refused, and the error view becomes visible on a later looper
        // pass.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Промокод не найден", error.getText().toString());
        enter(promo, "promo10", true);
        // The screen finishes only after the code has been accepted and its result set.
        waitFor(promo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());
        assertTrue(promo.getIntention().getPromocode().isReturnTrip());          // the order now has the code
        returnResult(order, promo);

        shadowOf(Looper.getMainLooper()).idle();                                  // the click debouncer's reset
        BuyFlowTest.tapOnScreen(checkout, R.id.button_promocode);
        // A fresh promo code activity is built from the new start, separate from the first one.
        PromocodeActivity check = open(order, PromocodeActivity.class, 422);
        enter(check, "WELCOME10", true);                                          // the server asks for a confirmed phone (92)
        waitFor(() -> check.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PhoneNumberInputFragment);
        enter(check, "+79005550012", true);
        waitFor(() -> check.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SmsCodeInputFragment);
        // Only the SMS step's view is kept, because its error text is polled next.
        TextView smsError = enter(check, "1200", false).findViewById(R.id.text_error);   // a full code sends itself
        // contentEquals compares the CharSequence from getText() without converting it first.
        waitFor(() -> "Неверный код".contentEquals(smsError.getText()));
        assertEquals("Неверный код", smsError.getText().toString());
        enter(check, "0012", false);                                              // the phone's last four digits
        waitFor(check::isFinishing);
        // After the right code, the error view is hidden again.
        assertEquals(View.GONE, smsError.getVisibility());
        assertTrue(check.isFinishing());
        assertTrue(check.getIntention().getPromocode().isReturnTrip());          // WELCOME10 is on the order
    }

    /** The screen as Android brings it back after its process was killed: a new one from the intent it was started with and the state it saved, both read back from parcels. */
    static PromocodeActivity relaunched(ActivityController<PromocodeActivity> screen, Intent started) {
        // Filled by saveInstanceState and later handed to the new activity.
        Bundle saved = new Bundle();
        // The steps run in the order Android uses for a screen that is backgrounded and then
        // destroyed, with state saved before stop.
        screen.pause().saveInstanceState(saved).stop().destroy();
        // setup(Bundle) hands the parcelled state to the new activity's creation, so any step
        // state that was not written out is missing there.
        return Robolectric.buildActivity(PromocodeActivity.class, throughParcel(started, Intent.CREATOR)).setup(throughParcel(saved, Bundle.CREATOR)).get();
    }

    /** The value as it comes back from a parcel, as Android hands intents and saved state across processes. */
    static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        // Flags 0: the value is written as plain data, not as a return value.
        value.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it, reading would start at the end and find nothing.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy has already been created, so the parcel can go back to the pool.
        parcel.recycle();
        return copy;
    }

    // The promo code screen is killed in the background at the SMS step and brought back: the phone the user
    // sent is kept, so the code from the SMS still applies the promo code.
    @Test
    public void smsStepGoesOnAfterTheScreenIsRecreated() {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 1);
        View checkout = BuyFlowTest.await(CheckoutTest.toCheckout(order), OrderFragment.class).getView();
        BuyFlowTest.tapOnScreen(checkout, R.id.button_promocode);
        Intent started = CheckoutTest.started(order, PromocodeActivity.class, 422);
        // The first launch also gets the parcelled intent, so both launches see the same kind of
        // extras.
        ActivityController<PromocodeActivity> screen = Robolectric.buildActivity(PromocodeActivity.class, throughParcel(started, Intent.CREATOR)).setup();
        enter(screen.get(), "WELCOME10", true);
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof PhoneNumberInputFragment);
        enter(screen.get(), "+79005550013", true);
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof SmsCodeInputFragment);
        // The old controller is destroyed inside relaunched; only again is used from here.
        PromocodeActivity again = relaunched(screen, started);
        // No tap: the full code sends itself, as in the first test.
        enter(again, "0013", false);                                              // the phone's last four digits
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.getIntention().getPromocode().isReturnTrip());          // WELCOME10 is on the order
    }
}
