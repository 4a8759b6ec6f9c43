/*
 * Category value object whose fields are set here only when it is read from a Parcel.
 * writeToParcel and CREATOR pass the title, description, imageUrl and item list in the same order.
 */
package ru.rambler.buyticket.data.vo.concessions;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One concession category of a menu: its texts, background image and items. It travels both as a
 * Parcelable and through Java serialization, like its items.
 */
public class ConcessionCategoryItem implements Parcelable, Serializable {

    public static final Parcelable.Creator<ConcessionCategoryItem> CREATOR = new Parcelable.Creator<ConcessionCategoryItem>() {
        @Override
        public ConcessionCategoryItem createFromParcel(Parcel source) {
            ConcessionCategoryItem category = new ConcessionCategoryItem();
            category.title = source.readString();
            category.description = source.readString();
            category.imageUrl = source.readString();
            // Rebuilds the items with ConcessionItem.CREATOR from the list that writeTypedList
            // wrote; a null list written there comes back as null, not as an empty list.
            category.items = source.createTypedArrayList(ConcessionItem.CREATOR);
            return category;
        }

        @Override
        public ConcessionCategoryItem[] newArray(int size) {
            return new ConcessionCategoryItem[size];
        }
    };

    private String title;
    private String description;
    private String imageUrl;
    /**
     * getItems returns this field as it is, so a null list read from a parcel reaches callers
     * unchanged.
     */
    private List<ConcessionItem> items;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ConcessionItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel above, because each field is read back by position
        // only.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeTypedList(items);
    }
}
