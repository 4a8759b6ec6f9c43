/*
 * Contract that exposes a session token and a refresh() call.
 */
package ru.rambler.buyticket.payment;

public interface PaymentSession {

  String getToken();

  void refresh();

}
