/*
 * Serializable state of one payment attempt. It is built from the checkout state and then updated
 * by the presenter and the activity: status, error, the Google Pay token in message, and the
 * ticket returned by payOrder. It travels as an intent extra and in saved instance state. Both
 * writes serialize every field, including the Throwable, the Discount and the option map, so a
 * field that cannot be serialized makes them fail.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.PaymentMode;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;

public class PaymentIntention implements Serializable {

  private String orderKey;
  private Throwable error;
  private PaymentStatus status;
  private double price;
  private boolean recurring, saveCard, express;
  private String customerEmail;
  private String customerName;
  private String returnUrl;
  private String customerPhone;
  private PaymentType product;
  private String message;
  private Discount ticket;
  private Map<Integer, Boolean> optionStates = new HashMap<>();
  private final ru.rambler.buyticket.data.vo.Event3.EventType source;
  private PaymentMode paymentMethod;

  /**
   * Copies values from the checkout state, and the status starts as DEFAULT. optionStates keeps
   * its empty map unless the state's options contain an entry for the selected product.
   */
  public PaymentIntention(CheckoutState state) {
    orderKey = state.getEventName();
    source = state.getEventInfo().getType();
    recurring = state.isPaid();
    customerEmail = state.getContactEmail();
    customerName = state.getContactName();
    customerPhone = state.getContactPhone();
    product = state.getSelectedPaymentMethod();
    price = state.getEvent().getMinPrice();
    saveCard = state.isSaveCard();
    status = PaymentStatus.DEFAULT;
    express = state.isSubscribed();
    paymentMethod = state.getStage();
    Map<PaymentType, Map<Integer, Boolean>> options = state.getPaymentOptions();
    if (options.containsKey(product)) {
      optionStates = options.get(product);
    }
    returnUrl = state.getPromoCode();
  }

  public Discount getTicket() {
    return ticket;
  }

  public void setTicket(Discount ticket) {
    this.ticket = ticket;
  }

  public String getOrderKey() {
    return orderKey;
  }

  public boolean isRecurring() {
    return recurring;
  }

  public boolean isSaveCard() {
    return saveCard;
  }

  public String getCustomerEmail() {
    return customerEmail;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getCustomerPhone() {
    return customerPhone;
  }

  public PaymentType getProduct() {
    return product;
  }

  public Throwable getError() {
    return error;
  }

  public void setError(Throwable error) {
    // Setting an error always forces ERROR, even setError(null). A caller that wants another
    // status must call setStatus afterwards.
    this.error = error;
    this.status = PaymentIntention.PaymentStatus.ERROR;
  }

  public PaymentStatus getStatus() {
    return status;
  }

  public void setStatus(PaymentStatus status) {
    this.status = status;
  }

  public double getPrice() {
    return price;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ru.rambler.buyticket.data.vo.Event3.EventType getSource() {
    return source;
  }

  public PaymentMode getPaymentMethod() {
    return paymentMethod;
  }

  public Map<Integer, Boolean> getOptionStates() {
    return optionStates;
  }

  public String getReturnUrl() {
    return returnUrl;
  }

  public boolean isExpress() {
    return express;
  }

  /**
   * False when no product was selected. The null check runs before CardTypeChecker sees the
   * product.
   */
  public boolean isAllowedByProduct() {
    return product != null && CardTypeChecker.isKnownPaymentType(product);
  }

  /**
   * DEFAULT is the starting state. PROGRESS marks a Google Pay request in flight, and
   * GOOGLE_PAY_SUCCESS marks one that returned a token.
   */
  public enum PaymentStatus {
    SUCCESS, ERROR, TIMEOUT, DEFAULT, CANCEL, PROGRESS, GOOGLE_PAY_SUCCESS
  }
}
