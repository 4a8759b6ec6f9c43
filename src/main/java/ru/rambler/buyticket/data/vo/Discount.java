package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

/**
 * Selectable discount option; the value is kept as text.
 */
public class Discount implements Serializable {

  private String label;
  private boolean selected;
  private String value;

  public boolean isSelected() {
    return selected;
  }

  public String getValue() {
    return value;
  }

  /**
   * build() returns the one instance the Builder holds, so setters called afterwards still change
   * it.
   */
  public static class Builder {
    private Discount item = new Discount();

    public Builder setLabel(String label) {
      item.label = label;
      return this;
    }

    public Builder setSelected(boolean selected) {
      item.selected = selected;
      return this;
    }

    public Builder setValue(String value) {
      item.value = value;
      return this;
    }

    public Discount build() {
      return item;
    }
  }
}
