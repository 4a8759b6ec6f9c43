/*
 * Holds one purchase line: id, name, code, address, city, price, fee, seat, date, time, group,
 * ticket type and a sold-out flag. Instances come only from Order.builder(), because both Order
 * and Builder have private constructors. After build, group, price, fee, ticketType and soldOut
 * can still be changed through setters. ticketType and soldOut can be set in no other way.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

/**
 * Информация о покупке
 */
public class Order implements Serializable {

  private int id;
  private String name;
  private String code;
  private String address;
  private String city;
  private double price;
  private double fee;
  private Money seat;
  private String date;
  private String time;
  private String group;
  private TicketType ticketType;
  private boolean soldOut;

  private Order() {
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public double getPrice() {
    return price;
  }

  public double getFee() { return fee; }

  public String getDate() {
    return date;
  }

  public String getTime() {
    return time;
  }

  public String getGroup() {
    return group;
  }

  public TicketType getTicketType() {
    return ticketType;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setFee(double fee) {
    this.fee = fee;
  }

  /**
   * The Builder has no ticket type setter, so this is the only way to attach one.
   */
  public void setTicketType(TicketType type) {
    this.ticketType = type;
  }

  /**
   * Also settable only here, after build.
   */
  public void setSoldOut(boolean soldOut) {
    this.soldOut = soldOut;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    /**
     * build returns this same instance, so Builder calls made after build still change the built
     * order.
     */
    private Order order = new Order();

    private Builder() {
    }

    public Builder setId(int id) {
      order.id = id;
      return this;
    }

    public Builder setName(String name) {
      order.name = name;
      return this;
    }

    public Builder setCode(String code) {
      order.code = code;
      return this;
    }

    public Builder setAddress(String address) {
      order.address = address;
      return this;
    }

    public Builder setCity(String city) {
      order.city = city;
      return this;
    }

    public Builder setPrice(double price) {
      order.price = price;
      return this;
    }

    public Builder setFee(double fee) {
      order.fee = fee;
      return this;
    }

    public Builder setSeat(Money seat) {
      order.seat = seat;
      return this;
    }

    public Builder setDate(String date) {
      order.date = date;
      return this;
    }

    public Builder setTime(String time) {
      order.time = time;
      return this;
    }

    public Builder setGroup(String group) {
      order.group = group;
      return this;
    }

    public Order build() {
      return order;
    }
  }
}
