/*
 * Serializable count and label, set through Builder; build returns the single instance the builder
 * has been writing into.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Attendee implements Serializable {

  private int count;
  private String label;

  public static class Builder {
    private Attendee attendee = new Attendee();

    public Builder setCount(int count) {
      attendee.count = count;
      return this;
    }

    public Builder setLabel(String label) {
      attendee.label = label;
      return this;
    }

    public Attendee build() {
      return attendee;
    }
  }
}
