/*
 * One selectable option in a combo group, with a price, count limits and a selection state; it is
 * built through its builder and passed around as a Parcelable. The selection is held twice, as
 * selectedCount and as the selected flag. setSelectedCount keeps the flag in step with the count,
 * and the parcel format merges the two so that a positive count always comes back selected.
 * Goods.getTotalPrice adds up the price of each option whose flag is true.
 */
package ru.rambler.buyticket.data.vo.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GoodsComboOption implements Parcelable, Serializable {

    public static final Parcelable.Creator<GoodsComboOption> CREATOR = new Parcelable.Creator<GoodsComboOption>() {
        @Override
        public GoodsComboOption createFromParcel(Parcel source) {
            return new GoodsComboOption(source);
        }

        @Override
        public GoodsComboOption[] newArray(int size) {
            return new GoodsComboOption[size];
        }
    };
    private String name;
    private String description;
    private double price;
    private int minCount;
    private int maxCount;
    private int selectedCount;
    /**
     * Boxed, so it is null when the builder never calls withSelected; a parcel round trip always
     * turns it into TRUE or FALSE.
     */
    private Boolean selected;
    /**
     * Set by the builder but neither parceled nor given a getter, so it comes back as 0 after a
     * round trip.
     */
    private int sortOrder;
    private String title;

    protected GoodsComboOption(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.price = in.readDouble();
        this.minCount = in.readInt();
        this.maxCount = in.readInt();
        this.selectedCount = in.readInt();
        // Example: selected FALSE with count 2 is written as 1 and read back as TRUE; selected
        // TRUE with count 0 also reads back as TRUE, with the count still 0.
        this.selected = in.readInt() == 1 || this.selectedCount > 0;
        this.title = in.readString();
    }

    private GoodsComboOption() {
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        // A count of 0 or less clears the flag and any positive count sets it, so this overrides
        // an earlier setSelected.
        this.selectedCount = selectedCount;
        setSelected(Boolean.valueOf(selectedCount > 0));
    }

    public double getPrice() {
        return this.price;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    /**
     * Leaves selectedCount alone, so the flag and the count can disagree until the next
     * setSelectedCount call or parcel round trip.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public static GoodsComboOptionBuilder builder() {
        return new GoodsComboOptionBuilder();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeDouble(this.price);
        dest.writeInt(this.minCount);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.selectedCount);
        // A null selected value is written as not selected unless the count is positive.
        dest.writeInt(Boolean.TRUE.equals(this.selected) || this.selectedCount > 0 ? 1 : 0);
        dest.writeString(this.title);
    }

    /**
     * No builder method sets selectedCount, so built options start at 0. name and description have
     * null replaced by an empty string, but title is stored as given.
     */
    public static class GoodsComboOptionBuilder {
        private GoodsComboOption option;

        private GoodsComboOptionBuilder() {
            this.option = new GoodsComboOption();
        }

        public GoodsComboOptionBuilder withName(String name) {
            this.option.name = orEmpty(name);
            return this;
        }

        public GoodsComboOptionBuilder withDescription(String description) {
            this.option.description = orEmpty(description);
            return this;
        }

        public GoodsComboOptionBuilder withPrice(double price) {
            this.option.price = price;
            return this;
        }

        private String orEmpty(String value) {
            if (value == null) {
                return "";
            }
            return value;
        }

        public GoodsComboOptionBuilder withMinCount(int minCount) {
            this.option.minCount = minCount;
            return this;
        }

        public GoodsComboOptionBuilder withMaxCount(int maxCount) {
            this.option.maxCount = maxCount;
            return this;
        }

        public GoodsComboOptionBuilder withSortOrder(int sortOrder) {
            this.option.sortOrder = sortOrder;
            return this;
        }

        public GoodsComboOptionBuilder withSelected(Boolean selected) {
            this.option.selected = selected;
            return this;
        }

        public GoodsComboOptionBuilder withTitle(String title) {
            this.option.title = title;
            return this;
        }

        public GoodsComboOption build() {
            return this.option;
        }
    }
}
