/*
 * Adds a quantity to Response2; the Builder's setName passes its value to the inherited setStatus,
 * and build returns the instance being filled.
 */
package ru.rambler.buyticket.data.vo;

public class Ticket2 extends Response2 {

  private int quantity;

  public int getQuantity() { return quantity; }

  public static class Builder {
    private Ticket2 ticket = new Ticket2();

    public Builder setQuantity(int quantity) {
      ticket.quantity = quantity;
      return this;
    }

    public Builder setName(String name) {
      ticket.setStatus(name);
      return this;
    }

    public Ticket2 build() {
      return ticket;
    }
  }
}
