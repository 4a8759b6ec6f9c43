/*
 * Hosts the three-step promo code flow. It shows PromoCodeInputFragment first, then swaps in
 * PhoneNumberInputFragment and SmsCodeInputFragment through showConfirmation and showSmsCodeInput,
 * pushing each onto the back stack. One PromocodeIntention travels with the screen: createIntent
 * puts it in the launch Intent, onCreate restores it, onSaveInstanceState writes it back, and the
 * presenters read and change it through getIntention. finishWithResult hands the changed object
 * back to the caller.
 */
package ru.rambler.buyticket.presentation.screens.promocode;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.promocode.fragments.PhoneNumberInputFragment;
import ru.rambler.buyticket.presentation.screens.promocode.fragments.PromoCodeInputFragment;
import ru.rambler.buyticket.presentation.screens.promocode.fragments.SmsCodeInputFragment;
import ru.rambler.kassa.base.BaseActivity;

public class PromocodeActivity extends BaseActivity {

    private PromocodeIntention intention;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.layout_promocode_activity);

        intention = readIntention(savedInstanceState, getIntent());

        // On recreation the FragmentManager restores the current fragment and back stack itself,
        // so adding the first screen again would stack a duplicate. It is added without a back
        // stack entry, so Back from it closes the activity.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new PromoCodeInputFragment()).commit();
        }
    }

    /**
     * Wraps the checkout state in a new PromocodeIntention under the "intention" key that
     * readIntention looks for.
     */
    public static Intent createIntent(Context context, CheckoutState state) {
        return new Intent(context, PromocodeActivity.class)
                .putExtra(
                        "intention",
                        new PromocodeIntention(state)
                );
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Later screens go on the back stack, so Back walks from the SMS code screen to the phone
        // screen and then to the promo code screen.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack((String) null)
                .commit();
    }

    public PromocodeIntention getIntention() {
        return intention;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key readIntention checks first, so changes made during the flow win over
        // the launch Intent after recreation.
        outState.putSerializable("intention", intention);
    }

    /**
     * Returns null when neither source holds the key. Because it is static and accepts a null
     * bundle, a caller can also read the result with readIntention(null, data).
     */
    public static PromocodeIntention readIntention(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null && savedInstanceState.containsKey("intention")) {
            return (PromocodeIntention) savedInstanceState.getSerializable("intention");
        } else if (intent != null && intent.hasExtra("intention")) {
            return (PromocodeIntention) intent.getSerializableExtra("intention");
        }
        return null;
    }

    public void finishWithResult() {
        // The result uses the same "intention" key, so the caller can pass the returned Intent
        // straight to readIntention.
        setResult(RESULT_OK, new Intent().putExtra("intention", getIntention()));
        finish();
    }

    public void showConfirmation() {
        replaceFragment(new PhoneNumberInputFragment());
    }

    public void showSmsCodeInput() {
        replaceFragment(new SmsCodeInputFragment());
    }
}
