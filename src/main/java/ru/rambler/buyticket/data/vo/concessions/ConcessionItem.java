/*
 * Concession entry that can travel as a Parcelable or as a Serializable. The Parcel constructor
 * and writeToParcel handle all nine fields in one fixed order, and CREATOR is what Android calls
 * to rebuild an instance from a parcel. After creation only selectedCount can change, through its
 * setter.
 */
package ru.rambler.buyticket.data.vo.concessions;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConcessionItem implements Parcelable, Serializable {

    /**
     * Android calls this to rebuild items from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<ConcessionItem> CREATOR = new Parcelable.Creator<ConcessionItem>() {
        @Override
        public ConcessionItem createFromParcel(Parcel source) {
            return new ConcessionItem(source);
        }

        @Override
        public ConcessionItem[] newArray(int size) {
            return new ConcessionItem[size];
        }
    };
    private int id;
    /**
     * price, cost, discount and isAvailable: cost, discount and isAvailable have no getter but
     * still travel through the parcel.
     */
    private double price;
    private double cost;
    private String name;
    private int selectedCount;
    private int maxCount;
    private boolean isRequired;
    private double discount;
    private boolean isAvailable;

    /**
     * Reads must follow writeToParcel exactly: id, price, cost, name, maxCount, isRequired,
     * discount, isAvailable, selectedCount; changing one side alone shifts every later value.
     */
    protected ConcessionItem(Parcel in) {
        this.id = in.readInt();
        this.price = in.readDouble();
        this.cost = in.readDouble();
        this.name = in.readString();
        this.maxCount = in.readInt();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        this.isRequired = in.readByte() != 0;
        this.discount = in.readDouble();
        this.isAvailable = in.readByte() != 0;
        this.selectedCount = in.readInt();
    }

    /**
     * Leaves every field at its default: 0, 0.0, false and a null name.
     */
    public ConcessionItem() {
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.price);
        dest.writeDouble(this.cost);
        dest.writeString(this.name);
        dest.writeInt(this.maxCount);
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.discount);
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedCount);
    }

    public int getId() {
        return this.id;
    }

    public double getPrice() {
        return this.price;
    }

    public String getName() {
        return this.name;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public boolean isRequired() {
        return this.isRequired;
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String toString() {
        // Shows only id and selectedCount, not the name or prices.
        return "ConcessionItem: [id: " + this.id + ", selectedCount: " + this.selectedCount + "]";
    }
}
