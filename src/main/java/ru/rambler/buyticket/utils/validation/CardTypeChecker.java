/*
 * Classifies payment types and masked card numbers by looking for fixed names inside a string, and
 * picks a drawable for them. Every is* check funnels into matchesAny, a case-sensitive substring
 * search, so payment types are judged by their icon URL text and cards by their masked number. The
 * icon pickers test checks in a fixed order and return the first match, which matters because
 * several names overlap.
 */
package ru.rambler.buyticket.utils.validation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.PaymentType;

public final class CardTypeChecker {
  public static final CardTypeChecker INSTANCE = new CardTypeChecker();

  private CardTypeChecker() {
  }

  /**
   * A null type or icon URL fails every check and returns false.
   */
  public static final boolean isKnownPaymentType(PaymentType type) {
    String iconUrl = type != null ? type.getIconUrl() : null;
    return isStoredCard(iconUrl)
        || isPayPal(iconUrl)
        || isCard(iconUrl)
        || isMasterCard(iconUrl)
        || isMir(iconUrl)
        || isSurchargeSubscription(iconUrl)
        || isMaestro(iconUrl)
        || isVisa(iconUrl)
        || isMasterCard(iconUrl);
  }

  public static final boolean isSberbankSpasibo(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("SberbankSpasibo"));
  }

  public static final boolean isVisa(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("Visa"));
  }

  public static final boolean isRamblerPayPal(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("SubscriptionRamblerPayPal"));
  }

  public static final boolean isStoredCard(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("MyCard", "StoredCardYandexKassa"));
  }

  /**
   * Substring matching makes this true for any text containing "Card", such as "MasterCard" or
   * "MyCard".
   */
  public static final boolean isCard(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("Card", "MyCard"));
  }

  /**
   * Also true for "SubscriptionRamblerPayPal", since it contains "PayPal".
   */
  public static final boolean isPayPal(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("PayPal", "SubscriptionRamblerPayPal"));
  }

  public static final boolean isMasterCard(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("MasterCard"));
  }

  public static final boolean isMaestro(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("Maestro"));
  }

  public static final boolean isMir(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("Mir"));
  }

  public static final boolean isSurchargeSubscription(String str) {
    return INSTANCE.matchesAny(str, CollectionsKt.listOf("SubscriptionWithSurcharge"));
  }

  public static final boolean hasPaymentDetails(PaymentType paymentType) {
    // A null argument throws here; a type with an empty options list has no details.
    Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
    return !paymentType.getOptions().isEmpty();
  }

  public static final int getPaymentIconRes(PaymentType paymentType) {
    Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
    // First match wins. An icon URL containing "MasterCard" also contains "Card", so it gets
    // ic_credit_card. A surcharge subscription with options gets loyalty_card. Nothing matching
    // gives -1, which is not a drawable id.
    return isCard(paymentType.getIconUrl())
        ? R.drawable.ic_credit_card
        : (isPayPal(paymentType.getIconUrl())
            ? R.drawable.ic_paypal_icon
            : (isMasterCard(paymentType.getIconUrl())
                ? R.drawable.ic_mastercard_icon
                : (isMir(paymentType.getIconUrl())
                    ? R.drawable.ic_mir_icon
                    : (hasPaymentDetails(paymentType)
                        ? R.drawable.loyalty_card
                        : (isSurchargeSubscription(paymentType.getIconUrl())
                            ? R.drawable.ic_nonstop_icon
                            : -1)))));
  }

  public static final int getCardIconRes(String maskedNumber) {
    CharSequence charSequence = (CharSequence) maskedNumber;
    // Null or empty input gets the unknown-card icon before any matching.
    if (charSequence == null || charSequence.length() == 0) {
      return R.drawable.ic_unknown_card;
    }

    // Checks run in the order Mir, Visa, Maestro, MasterCard, PayPal, then SberbankSpasibo,
    // returning the first hit. For example, "Visa *1234" yields ic_visa, and text matching none
    // yields ic_unknown_card.
    return isMir(maskedNumber)
        ? R.drawable.ic_mir
        : (isVisa(maskedNumber)
            ? R.drawable.ic_visa
            : (isMaestro(maskedNumber)
                ? R.drawable.ic_maestro
                : (isMasterCard(maskedNumber)
                    ? R.drawable.ic_mastercard
                    : (isPayPal(maskedNumber)
                        ? R.drawable.ic_paypal
                        : (isSberbankSpasibo(maskedNumber)
                            ? R.drawable.ic_sberbank_spasibo
                            : R.drawable.ic_unknown_card)))));
  }

  // true when the string contains any of the given names
  private final boolean matchesAny(String str, List<String> list) {
    // Null or empty text never matches. Otherwise the loop stops at the first candidate found
    // inside str, with case respected (ignoreCase false), so "visa" does not match "Visa".
    CharSequence sequence = (CharSequence) str;
    if (sequence == null || sequence.length() == 0) {
      return false;
    } else {
      Iterable candidates = (Iterable) list;
      boolean found = false;
      Iterator iterator = candidates.iterator();

      while (true) {
        if (iterator.hasNext()) {
          Object element = iterator.next();
          String candidate = (String) element;
          if (!StringsKt.contains(str, candidate, false)) {
            continue;
          }

          found = true;
          break;
        }

        break;
      }

      return found;
    }
  }
}
