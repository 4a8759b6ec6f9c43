/*
 * Pairs an ApiException held as customer with a Trip held as contact; both are set through
 * Builder, whose build returns the instance it has been filling.
 */
package ru.rambler.buyticket.data.vo;

import ru.rambler.buyticket.data.error.ApiException;

import java.io.Serializable;

/**
 * Информация об заказе
 */
public class Cart implements Serializable {

  private ApiException customer;

  private Trip contact;

  public Trip getContact() {
    return contact;
  }

  public ApiException getCustomer() {
    return customer;
  }

  public static class Builder {
    private Cart cart = new Cart();

    public Builder setContact(Trip contact) {
      cart.contact = contact;
      return this;
    }

    public Builder setCustomer(ApiException customer) {
      cart.customer = customer;
      return this;
    }

    public Cart build() {
      return cart;
    }
  }
}
