/*
 * Describes a product offered during a purchase. It is made through GoodsBuilder and passed
 * between components as a Parcelable, and the builder turns null strings into empty ones and a
 * null option-group list into an empty list. getTotalPrice takes its value from the discount field
 * or from the selected options inside the nested GoodsComboOptionGroup and GoodsComboOption
 * objects. copy() clones an object by writing it to a Parcel and reading it back, so a copy keeps
 * only the fields that writeToParcel writes.
 */
package ru.rambler.buyticket.data.vo.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goods implements Parcelable, Serializable {

    /**
     * Used by Android and by copy() to rebuild a Goods from a parcel.
     */
    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
    /**
     * Public, never set by the builder and not written to the parcel, so copy() resets it to 0.
     */
    public int sequence;
    /**
     * isAvailable, isVisible and quantityLimit are set only by the builder and have no getters;
     * none of them is written to the parcel, so a copy holds null, null and 0.
     */
    private Boolean isAvailable;
    private Boolean isVisible;
    private int id;
    private double price;
    private String name;
    private String description;
    private int maxCount;
    private boolean isRequired;
    private double fee;
    private String imageUrl;
    private List<GoodsComboOptionGroup> comboOptionGroups;
    private String currency;
    private int ticketCount;
    private int validDays;
    private double discount;
    private int quantityLimit;

    /**
     * Field order must match writeToParcel; each option group is rebuilt through
     * GoodsComboOptionGroup.CREATOR, which in turn rebuilds its own options.
     */
    protected Goods(Parcel in) {
        this.id = in.readInt();
        this.price = in.readDouble();
        this.name = in.readString();
        this.description = in.readString();
        this.maxCount = in.readInt();
        this.isRequired = in.readByte() != 0;
        this.fee = in.readDouble();
        this.imageUrl = in.readString();
        this.comboOptionGroups = in.createTypedArrayList(GoodsComboOptionGroup.CREATOR);
        this.currency = in.readString();
        this.ticketCount = in.readInt();
        this.validDays = in.readInt();
        this.discount = in.readDouble();
    }

    private Goods() {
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

    public String getDescription() {
        return this.description;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public List<GoodsComboOptionGroup> getComboOptionGroups() {
        return this.comboOptionGroups;
    }

    public String getCurrency() {
        return this.currency;
    }

    public int getTicketCount() {
        return this.ticketCount;
    }

    public int getValidDays() {
        return this.validDays;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // A non-zero discount value is returned as is; otherwise the prices of all selected options are summed.
    public double getTotalPrice() {
        double amount = 0.0d;
        if (this.discount != 0.0d) {
            return this.discount;
        }
        // The price field plays no part in this total. Example: with discount 0.0, selected
        // options priced 120.0 and 80.0 in two groups and an unselected one at 50.0, the result is
        // 200.0; with discount 150.0 the result is 150.0 and the options are not read.
        for (GoodsComboOptionGroup group : this.comboOptionGroups) {
            for (GoodsComboOption option : group.getOptions()) {
                if (option.getSelected().booleanValue()) {
                    amount += option.getPrice();
                }
            }
        }
        return amount;
    }

    /**
     * The only way to get a GoodsBuilder, since its constructor is private.
     */
    public static GoodsBuilder builder() {
        return new GoodsBuilder();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.maxCount);
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.fee);
        dest.writeString(this.imageUrl);
        // Writes the list length and then each group's own writeToParcel output, which the
        // constructor reads back with createTypedArrayList.
        dest.writeTypedList(this.comboOptionGroups);
        dest.writeString(this.currency);
        dest.writeInt(this.ticketCount);
        dest.writeInt(this.validDays);
        dest.writeDouble(this.discount);
    }

    // Copies the object through a parcel round trip.
    public Goods copy() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the read would begin where writing ended and find no
        // data.
        parcel.setDataPosition(0);
        Goods copy = CREATOR.createFromParcel(parcel);
        // Returns the parcel to Android's pool, so it must not be used after this point.
        parcel.recycle();
        return copy;
    }

    /**
     * Every with method writes into the one Goods made by the private constructor, and build()
     * returns that same instance, so one builder yields one object.
     */
    public static class GoodsBuilder {
        private Goods goods;

        private GoodsBuilder() {
            this.goods = new Goods();
            // Starts with an empty group list, so getTotalPrice has a list to loop over even if
            // withComboOptionGroups is never called.
            this.goods.comboOptionGroups = new ArrayList<GoodsComboOptionGroup>();
        }

        public GoodsBuilder withId(int id) {
            this.goods.id = id;
            return this;
        }

        public GoodsBuilder withPrice(double price) {
            this.goods.price = price;
            return this;
        }

        public GoodsBuilder withName(String name) {
            // Null becomes an empty string here and in withDescription and withImageUrl;
            // withCurrency below stores its argument as given.
            this.goods.name = orEmpty(name);
            return this;
        }

        public GoodsBuilder withAvailable(Boolean isAvailable) {
            this.goods.isAvailable = isAvailable;
            return this;
        }

        public GoodsBuilder withVisible(Boolean isVisible) {
            this.goods.isVisible = isVisible;
            return this;
        }

        private String orEmpty(String value) {
            if (value == null) {
                return "";
            }
            return value;
        }

        public GoodsBuilder withDescription(String description) {
            this.goods.description = orEmpty(description);
            return this;
        }

        public GoodsBuilder withDiscount(double discount) {
            this.goods.discount = discount;
            return this;
        }

        public GoodsBuilder withMaxCount(int maxCount) {
            this.goods.maxCount = maxCount;
            return this;
        }

        public GoodsBuilder withRequired(boolean required) {
            this.goods.isRequired = required;
            return this;
        }

        public GoodsBuilder withFee(double fee) {
            this.goods.fee = fee;
            return this;
        }

        public GoodsBuilder withImageUrl(String imageUrl) {
            this.goods.imageUrl = orEmpty(imageUrl);
            return this;
        }

        public GoodsBuilder withQuantityLimit(int quantityLimit) {
            this.goods.quantityLimit = quantityLimit;
            return this;
        }

        public GoodsBuilder withComboOptionGroups(List<GoodsComboOptionGroup> comboOptionGroups) {
            // A null list is replaced by a new empty ArrayList; a non-null list is kept by
            // reference, so later changes to it show up in the goods.
            this.goods.comboOptionGroups = orEmptyList(comboOptionGroups);
            return this;
        }

        private List<GoodsComboOptionGroup> orEmptyList(List<GoodsComboOptionGroup> list) {
            if (list != null) {
                return list;
            }
            return new ArrayList();
        }

        public GoodsBuilder withCurrency(String currency) {
            this.goods.currency = currency;
            return this;
        }

        public GoodsBuilder withTicketCount(int ticketCount) {
            this.goods.ticketCount = ticketCount;
            return this;
        }

        public GoodsBuilder withValidDays(int validDays) {
            this.goods.validDays = validDays;
            return this;
        }

        public Goods build() {
            return this.goods;
        }
    }
}
