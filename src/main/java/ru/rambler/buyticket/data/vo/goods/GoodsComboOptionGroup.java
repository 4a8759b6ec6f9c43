/*
 * Parcelable group that lives inside Goods and owns the GoodsComboOption list that
 * Goods.getTotalPrice walks. Its selection state is kept in fields with other names: the selected
 * count in position, the selected flag in isExclusive and the completed flag in isMultiple. The
 * builder sets none of these, so they start at 0 and false. The parcel constructor and
 * writeToParcel move all eleven fields in one fixed order, and the options are nested through
 * GoodsComboOption.CREATOR.
 */
package ru.rambler.buyticket.data.vo.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Group of combo options with its selection limits and its selected count.
 */
public class GoodsComboOptionGroup implements Parcelable, Serializable {

    public static final Parcelable.Creator<GoodsComboOptionGroup> CREATOR = new Parcelable.Creator<GoodsComboOptionGroup>() {
        @Override
        public GoodsComboOptionGroup createFromParcel(Parcel source) {
            return new GoodsComboOptionGroup(source);
        }

        @Override
        public GoodsComboOptionGroup[] newArray(int size) {
            return new GoodsComboOptionGroup[size];
        }
    };
    private String name;
    private String description;
    private String code;
    /**
     * Set by the builder and parceled, but no getter reads it.
     */
    private int minCount;
    private int maxCount;
    /**
     * Backs getSelectedCount and setSelectedCount; it is written to the parcel last.
     */
    private int position;
    /**
     * Backs isSelected and setSelected.
     */
    private boolean isExclusive;
    /**
     * Backs isCompleted and setCompleted.
     */
    private boolean isMultiple;
    private int limit;
    private List<GoodsComboOption> options;
    private String hint;

    /**
     * Reads in the same order as writeToParcel; the two flags read back as true only for the value
     * 1, which is what the writer emits for true.
     */
    protected GoodsComboOptionGroup(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.code = in.readString();
        this.minCount = in.readInt();
        this.maxCount = in.readInt();
        this.limit = in.readInt();
        // A group whose options were never set writes a null list, and createTypedArrayList
        // returns null here for it.
        this.options = in.createTypedArrayList(GoodsComboOption.CREATOR);
        this.isExclusive = in.readInt() == 1;
        this.isMultiple = in.readInt() == 1;
        this.hint = in.readString();
        this.position = in.readInt();
    }

    private GoodsComboOptionGroup() {
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.position = selectedCount;
    }

    public int getSelectedCount() {
        return this.position;
    }

    public boolean isSelected() {
        return this.isExclusive;
    }

    public void setSelected(boolean selected) {
        this.isExclusive = selected;
    }

    public void setCompleted(boolean completed) {
        this.isMultiple = completed;
    }

    public boolean isCompleted() {
        return this.isMultiple;
    }

    public String getHint() {
        return this.hint;
    }

    public int getLimit() {
        return this.limit;
    }

    public List<GoodsComboOption> getOptions() {
        return this.options;
    }

    public static GoodsComboOptionGroupBuilder builder() {
        return new GoodsComboOptionGroupBuilder();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.code);
        dest.writeInt(this.minCount);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.limit);
        dest.writeTypedList(this.options);
        dest.writeInt(this.isExclusive ? 1 : 0);
        dest.writeInt(this.isMultiple ? 1 : 0);
        dest.writeString(this.hint);
        dest.writeInt(this.position);
    }

    /**
     * Same single-instance pattern as the other builders here. name, description and code have
     * null replaced by an empty string, while hint is stored as given.
     */
    public static class GoodsComboOptionGroupBuilder {
        private GoodsComboOptionGroup group;

        private GoodsComboOptionGroupBuilder() {
            this.group = new GoodsComboOptionGroup();
        }

        public GoodsComboOptionGroupBuilder withName(String name) {
            this.group.name = orEmpty(name);
            return this;
        }

        public GoodsComboOptionGroupBuilder withDescription(String description) {
            this.group.description = orEmpty(description);
            return this;
        }

        public GoodsComboOptionGroupBuilder withCode(String code) {
            this.group.code = orEmpty(code);
            return this;
        }

        private String orEmpty(String text) {
            if (text == null) {
                return "";
            }
            return text;
        }

        public GoodsComboOptionGroupBuilder withMinCount(int minCount) {
            this.group.minCount = minCount;
            return this;
        }

        public GoodsComboOptionGroupBuilder withMaxCount(int maxCount) {
            this.group.maxCount = maxCount;
            return this;
        }

        public GoodsComboOptionGroupBuilder withLimit(int limit) {
            this.group.limit = limit;
            return this;
        }

        public GoodsComboOptionGroupBuilder withOptions(List<GoodsComboOption> options) {
            // Null becomes a new empty list; otherwise the caller's list is kept by reference, so
            // later edits to it change the group.
            this.group.options = orEmptyList(options);
            return this;
        }

        public GoodsComboOptionGroupBuilder withHint(String hint) {
            this.group.hint = hint;
            return this;
        }

        private List<GoodsComboOption> orEmptyList(List<GoodsComboOption> list) {
            if (list != null) {
                return list;
            }
            return new ArrayList();
        }

        public GoodsComboOptionGroup build() {
            return this.group;
        }
    }
}
