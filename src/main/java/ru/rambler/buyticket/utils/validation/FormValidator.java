/*
 * Checks the checkout contact fields and shows errors on them. validateForm() sets the phone,
 * email and name errors in turn, then colours the pay button through updateSubmitButton(true).
 * Each setter puts a message on its field when its check fails and clears it with null otherwise.
 * Phone validity depends on whether the purchase is nonstop.
 */
package ru.rambler.buyticket.utils.validation;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.text.KassaEditText;
import ru.rambler.buyticket.utils.DisplayUtils;

public class FormValidator {

    public static void validateForm(boolean nonstopPurchase,
                                    KassaEditText phoneText,
                                    KassaEditText emailText,
                                    KassaEditText nameText,
                                    Button doPayBtn) {
            setPhoneError(nonstopPurchase, phoneText);
            setEmailError(emailText);
            setNameError(nameText);
            updateSubmitButton(true, doPayBtn);
    }

    public static boolean isValidPhone(boolean nonstopPurchase, EditText phoneText) {
        return isValidPhone(nonstopPurchase, phoneText.getText().toString());
    }

    public static boolean isValidPhone(boolean nonstopPurchase, String phoneText) {
            // Nonstop purchases need a phone that passes DisplayUtils. Otherwise an empty phone or
            // the bare "+7" text is also accepted, so "+7" is valid when nonstopPurchase is false.
            return nonstopPurchase
                    ? DisplayUtils.isValidPhone(phoneText)
                    : isEmptyPhone(phoneText) || DisplayUtils.isValidPhone(phoneText);
    }

    public static void scrollToView(final ScrollView scrollView, final View view) {
        // post() defers the scroll to the view's message queue so getTop() is read after pending
        // layout; the focus request runs at once.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int y = view.getTop();
                scrollView.smoothScrollTo(0, y);
            }
        });
        view.requestFocus();
    }

    private static void updateSubmitButton(boolean permit, Button doPayBtn) {
        if (permit)
            DisplayUtils.setButtonColor(doPayBtn, doPayBtn.getContext(), R.color.order_button);
        else
            DisplayUtils.setButtonDisabled(doPayBtn, doPayBtn.getContext());
    }

    public static void setPhoneError(boolean nonstopPurchase, KassaEditText phoneText) {
        phoneText.setError(isValidPhone(nonstopPurchase, phoneText)
                ? null
                : phoneText.getContext().getString(R.string.wrong_phone));
    }

    public static void setEmailError(KassaEditText emailText) {
        emailText.setError(DisplayUtils.isValidEmail(emailText.getText())
                ? null
                : emailText.getContext().getString(R.string.wrong_email));
    }

    public static void setNameError(KassaEditText nameText) {
        nameText.setError(DisplayUtils.isNotEmpty(nameText.getText())
                ? null
                : nameText.getContext().getString(R.string.checkou_user_name));
    }

    /**
     * True for null, "" or exactly the bare "+7" text.
     */
    public static boolean isEmptyPhone(String phone) {
        return TextUtils.isEmpty(phone) || TextUtils.equals(phone, "+7");
    }

}
