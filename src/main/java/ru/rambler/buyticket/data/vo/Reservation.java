/*
 * Serializable enabled flag and label, set through Builder and read through getters; build returns
 * the instance the builder has been writing into.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

/**
 * Информация о резервации
 */
public class Reservation implements Serializable {

  private boolean enabled;
  private String label;

  public boolean isEnabled() {
    return enabled;
  }

  public String getLabel() {
    return label;
  }

  public static class Builder {
    private Reservation reservation = new Reservation();

    public Builder setEnabled(boolean enabled) {
      reservation.enabled = enabled;
      return this;
    }

    public Builder setLabel(String label) {
      reservation.label = label;
      return this;
    }

    public Reservation build() {
      return reservation;
    }
  }
}
