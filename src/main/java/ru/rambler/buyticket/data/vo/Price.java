/*
 * Holds one double amount, returned boxed as a Double that is never null.
 */
package ru.rambler.buyticket.data.vo;

/**
 * Информация о цене
 */
public class Price implements DataObject {

  private double amount;

  public Double getAmount() {
    return amount;
  }
}
