/*
 * Describes one ticket type: text fields (title, description, currency, code, category), amounts
 * (price, fee, tax, deposit) and a refundable flag. Instances are filled through Builder and can
 * be passed between Android components as a Parcelable or serialized. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR relies on that order to rebuild
 * instances. equals and hashCode cover the nine fields other than refundable.
 */
package ru.rambler.buyticket.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Информация о типе билета
 */
public class TicketType implements Parcelable, Serializable {

  private String title;
  private String description;
  private String currency;
  private String code;
  private String category;
  private boolean refundable;
  private double price;
  private double fee;
  private double tax;
  private double deposit;

  /**
   * Used by Builder; every field stays null, 0 or false until a setter fills it.
   */
  public TicketType () {
  }

  public String getTitle () {
    return title;
  }
  public String getDescription () { return description; }
  public String getCurrency () {
    return currency;
  }
  public double getPrice () {
    return price;
  }
  public double getFee () {
    return fee;
  }
  public double getTax() {
    return tax;
  }
  public String getCategory () { return category; }
  public String getCode () {
    return code;
  }
  public boolean isRefundable () {
    return refundable;
  }

  public static class Builder {
    private TicketType ticket = new TicketType();

    public Builder setTitle(String title) {
      ticket.title = title;
      return this;
    }
    public Builder setDescription (String description) {
      ticket.description = description;
      return this;
    }

    public Builder setCurrency(String currency) {
      ticket.currency = currency;
      return this;
    }

    public Builder setPrice(double price) {
      ticket.price = price;
      return this;
    }

    public Builder setFee(double fee) {
      ticket.fee = fee;
      return this;
    }

    public Builder setTax(double tax) {
      ticket.tax = tax;
      return this;
    }

    public Builder setDeposit(double deposit) {
      ticket.deposit = deposit;
      return this;
    }

    public Builder setCategory (String category) {
      ticket.category = category;
      return this;
    }

    public Builder setCode (String code) {
      ticket.code = code;
      return this;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public Builder setRefundable (Boolean refundable) {
      ticket.refundable = refundable;
      return this;
    }

    /**
     * Returns the same instance the builder mutates, so setter calls made after build still change
     * it.
     */
    public TicketType build() {
      return ticket;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares classes exactly, so an instance of a subclass never equals a plain TicketType.
    if (o == null || getClass() != o.getClass()) return false;

    TicketType that = (TicketType) o;

    // Double.compare treats 0.0 and -0.0 as different and NaN as equal to NaN, which matches
    // doubleToLongBits in hashCode, so equal objects hash alike.
    if (Double.compare(that.price, price) != 0) return false;
    if (Double.compare(that.fee, fee) != 0) return false;
    if (Double.compare(that.tax, tax) != 0) return false;
    if (Double.compare(that.deposit, deposit) != 0) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null)
      return false;
    if (category != null ? !category.equals(that.category) : that.category != null) return false;
    if (code != null ? !code.equals(that.code) : that.code != null) return false;
    // refundable is not compared, so two types that differ only in that flag are equal.
    return currency != null ? currency.equals(that.currency) : that.currency == null;

  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    result = title != null ? title.hashCode() : 0;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (code != null ? code.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    // Each double is turned into its bit pattern and its high and low halves are XORed; 0.0 adds
    // 0, while -0.0 has only the sign bit set and adds Integer.MIN_VALUE.
    temp = Double.doubleToLongBits(price);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(fee);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(tax);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(deposit);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(currency);
    dest.writeDouble(price);
    dest.writeDouble(fee);
    dest.writeDouble(tax);
    dest.writeDouble(deposit);
    dest.writeString(code);
    dest.writeString(category);
    // The boolean is written as one byte, 1 or 0; the reader treats any non-zero byte as true.
    dest.writeByte(refundable ? (byte) 1 : (byte) 0);
  }

  // Reads the fields in the same order as writeToParcel writes them
  protected TicketType(Parcel in) {
    title = in.readString();
    description = in.readString();
    currency = in.readString();
    price = in.readDouble();
    fee = in.readDouble();
    tax = in.readDouble();
    deposit = in.readDouble();
    code = in.readString();
    category = in.readString();
    refundable = in.readByte() != 0;
  }

  /**
   * Android looks up this static CREATOR to rebuild TicketType objects from a parcel; newArray
   * returns an array whose slots are all null.
   */
  public static final Parcelable.Creator<TicketType> CREATOR = new Parcelable.Creator<TicketType>() {
    @Override
    public TicketType createFromParcel(Parcel source) {
      return new TicketType(source);
    }

    @Override
    public TicketType[] newArray(int size) {
      return new TicketType[size];
    }
  };
}
