/*
 * Checks the payment helpers that need no screen: the choice of card and payment-type icons, the
 * card number and phone rules, the message in payment return URLs, and API error and number
 * mapping. Each test calls static helpers, or a new DataMapper, with fixed inputs and compares the
 * results, so the tests share no state and can run in any order. The type helper builds a
 * PaymentType whose icon URL field carries the type key, with one empty Attribute as its options
 * when the type has bonuses.
 */
package ru.rambler.buyticket.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.vo.Attribute;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.utils.card.CardNumberChecker;
import ru.rambler.buyticket.utils.format.CardNumberFormatter;
import ru.rambler.buyticket.utils.payment.PaymentUrlParser;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.buyticket.utils.validation.FormValidator;
import ru.rambler.buyticket.utils.validation.UriParser;
import ru.rambler.kassa.api.model.ApiError;

@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    /**
     * The key goes into the icon URL, the field the results below show the checker reading, and a
     * single empty attribute is enough to count as having bonuses.
     */
    private static PaymentType type(String key, boolean withBonuses) {
        return new PaymentType.Builder().setIconUrl(key)
                .setOptions(withBonuses ? Collections.singletonList(new Attribute.Builder().build()) : Collections.emptyList()).build();
    }

    // Card masks pick their icon (Mir before Visa, Maestro before MasterCard); payment types pick theirs,
    // a type with bonuses shows the loyalty card; unknown or empty ones are not payable.
    @Test
    public void cardAndPaymentTypeIcons() {
        // This mask names two brands, and the icon follows the brand that is checked first.
        assertEquals(R.drawable.ic_mir, CardTypeChecker.getCardIconRes("Mir Visa **** 1234"));
        assertEquals(R.drawable.ic_maestro, CardTypeChecker.getCardIconRes("MaestroMasterCard **** 1234"));
        assertEquals(R.drawable.ic_mastercard, CardTypeChecker.getCardIconRes("MasterCard **** 1234"));
        // An empty mask falls back to the unknown-card icon rather than failing.
        assertEquals(R.drawable.ic_unknown_card, CardTypeChecker.getCardIconRes(""));
        assertEquals(R.drawable.ic_paypal_icon, CardTypeChecker.getPaymentIconRes(type("PayPal", true)));
        // The same key maps to two icons: with bonus options it gets the loyalty card, and without
        // them its own icon.
        assertEquals(R.drawable.loyalty_card, CardTypeChecker.getPaymentIconRes(type("SubscriptionWithSurcharge", true)));
        assertEquals(R.drawable.ic_nonstop_icon, CardTypeChecker.getPaymentIconRes(type("SubscriptionWithSurcharge", false)));
        // -1 marks a type with no icon, and the same type is reported as not payable below.
        assertEquals(-1, CardTypeChecker.getPaymentIconRes(type("GooglePay", false)));
        assertTrue(CardTypeChecker.isKnownPaymentType(type("StoredCardYandexKassa", false)));
        assertFalse(CardTypeChecker.isKnownPaymentType(type("GooglePay", false)));
        // A null type counts as unknown rather than throwing.
        assertFalse(CardTypeChecker.isKnownPaymentType(null));
    }

    // A card number is 13 to 19 digits with spaces; a phone is not one. Numbers show in groups of four.
    // The contact phone may stay empty ("+7" alone) unless the purchase is nonstop.
    @Test
    public void cardNumbersAndPhones() {
        assertTrue(CardNumberChecker.isCardNumber("4276 1234 5678 9012"));
        assertFalse(CardNumberChecker.isCardNumber("+79001234567"));
        // Twelve digits are one short of the 13-digit minimum.
        assertFalse(CardNumberChecker.isCardNumber("123456789012"));
        // Existing spaces are dropped before regrouping, and the final group may be shorter: ten
        // digits give two groups of four and one group of two.
        assertEquals("4276 1234 5678 9012", CardNumberFormatter.format("42761234 56789012"));
        assertEquals("1111 2222 33", CardNumberFormatter.format("1111222233"));
        // The first argument says whether the purchase is nonstop; "+7" alone counts as an empty
        // phone and passes only when that argument is false.
        assertTrue(FormValidator.isValidPhone(false, "+7"));
        assertFalse(FormValidator.isValidPhone(true, "+7"));
        assertTrue(FormValidator.isValidPhone(true, "+7 900 123-45-67"));
        // A number starting with 8 instead of +7 is rejected even when the phone is optional.
        assertFalse(FormValidator.isValidPhone(false, "8 900 123-45-67"));
    }

    // The payment page's return URL: only an error carries a message; success, timeout and cancel carry none.
    @Test
    public void paymentReturnUrls() {
        String back = "ru.rambler.kassacharlye://payment";
        // The message is percent-encoded with + standing for spaces, and the parser returns it
        // decoded.
        assertEquals("Карта отклонена", PaymentUrlParser.extractErrorMessage(back + "#error=true&message=%D0%9A%D0%B0%D1%80%D1%82%D0%B0+%D0%BE%D1%82%D0%BA%D0%BB%D0%BE%D0%BD%D0%B5%D0%BD%D0%B0"));
        // An empty message gives null, not an empty string.
        assertNull(PaymentUrlParser.extractErrorMessage(back + "#error=true&message="));
        assertNull(PaymentUrlParser.extractErrorMessage(back + "#success=true&passbook=https://host/t.html"));
        assertNull(PaymentUrlParser.extractErrorMessage(back + "#timeout=true"));
        assertNull(PaymentUrlParser.extractErrorMessage(back + "#cancel_payment=true"));
        assertEquals("Нет мест", UriParser.extractMessage("https://host/pay/done?message=%D0%9D%D0%B5%D1%82+%D0%BC%D0%B5%D1%81%D1%82"));
        assertNull(UriParser.extractMessage("https://host/pay/done?code=timeout"));
        // %25 decodes to a literal percent sign and is not decoded a second time.
        assertEquals("Скидка 10%", UriParser.extractMessage("https://host/pay/done?message=%D0%A1%D0%BA%D0%B8%D0%B4%D0%BA%D0%B0+10%25"));   // a percent sign in the text
    }

    // An API error is an exception only with a positive code; numbers parse only when all digits.
    @Test
    public void apiErrorsAndNumbers() {
        DataMapper mapper = new DataMapper();
        // A null error and an error built with no fields both map to null.
        assertNull(mapper.mapApiError(null));
        assertNull(mapper.mapApiError(new ApiError()));
        // Any non-digit gives back the default, here 0 for "1a", and an empty string likewise
        // gives the default 7.
        assertEquals(0, mapper.parseIntOrDefault("1a", 0));
        assertEquals(7, mapper.parseIntOrDefault("", 7));
        assertEquals(12, mapper.parseIntOrDefault("12", 0));
    }
}
