/*
 * Describes one payment type offered to the user: display texts, the fee, surcharge, tax, discount
 * rate and balance amounts, flags, and lists of extras, seats, options, tags, orders and
 * concessions. It is filled through Builder and is read-only after that, except for visible and
 * balance, which change through setVisible and resetBalance. Identity rests on code alone: equals
 * and hashCode ignore every other field, so two instances with the same non-null code are equal
 * whatever else they hold.
 */
package ru.rambler.buyticket.data.vo;

import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;

import java.io.Serializable;
import java.util.List;

/**
 * Информация о типе оплаты
 */
public class PaymentType implements Serializable {

  private String code;
  private String description;
  private String name;
  private String title;
  private String subtitle;
  private String iconUrl;
  private String note;
  private String label;
  private double fee;
  private double surcharge;
  private double tax;
  /**
   * Set by the builder and changed afterwards only by resetBalance, which sets it to 0.
   */
  private double balance;
  private List<Rating> extras;
  private List<Location2> seats;
  private List<Attribute> options;
  private List<String> tags;
  private double discountRate;
  private boolean active;
  private boolean required;
  private Cart2 refund;
  private List<Order> orders;
  private List<ConcessionCategory> concessions;
  private boolean online;
  private boolean visible;
  /**
   * A separate field from note; the builder has setNote and setNotes for the two, and only notes
   * has a getter.
   */
  private String notes;

  public String getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public double getFee() {
    return fee;
  }

  public double getSurcharge() {
    return surcharge;
  }

  public void resetBalance() {
    this.balance = 0;
  }

  public List<Rating> getExtras() {
    return extras;
  }

  public List<Location2> getSeats() {
    return seats;
  }

  /**
   * Returns false both when seats is null and when it is empty, so callers need no separate null
   * check.
   */
  public boolean hasSeats() {
    return (seats != null && !seats.isEmpty());
  }

  public List<Attribute> getOptions() {
    return options;
  }

  public List<String> getTags() {
    return tags;
  }

  public double getDiscountRate() {
    return discountRate;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isRequired() {
    return required;
  }

  public String getLabel() {
    return label;
  }

  public Cart2 getRefund() {
    return refund;
  }

  public List<Order> getOrders() {
    return orders;
  }

  public List<ConcessionCategory> getConcessions() {
    return concessions;
  }

  public boolean isOnline() {
    return online;
  }

  /**
   * One of only two fields that can change after build; the other is balance.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public String getNotes() {
    return notes;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof rather than a class check, so subclass instances can equal a PaymentType with the
    // same code.
    if (obj instanceof PaymentType) {
      PaymentType data = (PaymentType) obj;
      // A null code makes this false, even when the other object is this same instance.
      return code != null && code.equals(data.code);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null code it falls back to the identity hash; instances that are equal always share a
    // non-null code and therefore the same hash.
    return code != null ? code.hashCode() : super.hashCode();
  }

  @Override
  public String toString() {
    // Shows only the description; code and every other field are left out.
    return "PaymentType{" +
        "description='" + description + '\'' +
        '}';
  }

  /**
   * Writes straight into one PaymentType; build returns that same instance, so setter calls made
   * after build still change it.
   */
  public static class Builder {
    private PaymentType paymentType = new PaymentType();

    public Builder setCode(String code) {
      paymentType.code = code;
      return this;
    }

    public Builder setDescription(String description) {
      paymentType.description = description;
      return this;
    }

    public Builder setName(String name) {
      paymentType.name = name;
      return this;
    }

    public Builder setTitle(String title) {
      paymentType.title = title;
      return this;
    }

    public Builder setSubtitle(String subtitle) {
      paymentType.subtitle = subtitle;
      return this;
    }

    public Builder setIconUrl(String iconUrl) {
      paymentType.iconUrl = iconUrl;
      return this;
    }

    public Builder setNote(String note) {
      paymentType.note = note;
      return this;
    }

    public Builder setLabel(String label) {
      paymentType.label = label;
      return this;
    }

    public Builder setFee(double fee) {
      paymentType.fee = fee;
      return this;
    }

    public Builder setSurcharge(double surcharge) {
      paymentType.surcharge = surcharge;
      return this;
    }

    public Builder setTax(double tax) {
      paymentType.tax = tax;
      return this;
    }

    public Builder setBalance(double balance) {
      paymentType.balance = balance;
      return this;
    }

    public Builder setExtras(List<Rating> extras) {
      paymentType.extras = extras;
      return this;
    }

    public Builder setSeats(List<Location2> seats) {
      paymentType.seats = seats;
      return this;
    }

    public Builder setOptions(List<Attribute> options) {
      paymentType.options = options;
      return this;
    }

    public Builder setTags(List<String> tags) {
      paymentType.tags = tags;
      return this;
    }

    public Builder setDiscountRate(double discountRate) {
      paymentType.discountRate = discountRate;
      return this;
    }

    public Builder setActive(boolean active) {
      paymentType.active = active;
      return this;
    }

    public Builder setRequired(boolean required) {
      paymentType.required = required;
      return this;
    }

    public Builder setRefund(Cart2 refund) {
      paymentType.refund = refund;
      return this;
    }

    public Builder setOrders(List<Order> orders) {
      paymentType.orders = orders;
      return this;
    }

    public Builder setConcessions(List<ConcessionCategory> concessions) {
      paymentType.concessions = concessions;
      return this;
    }

    public Builder setOnline(boolean online) {
      paymentType.online = online;
      return this;
    }

    public Builder setVisible(boolean visible) {
      paymentType.visible = visible;
      return this;
    }

    public Builder setNotes(String notes) {
      paymentType.notes = notes;
      return this;
    }

    /**
     * No checks run here; any field never set stays null, 0 or false.
     */
    public PaymentType build() {
      return paymentType;
    }
  }
}
