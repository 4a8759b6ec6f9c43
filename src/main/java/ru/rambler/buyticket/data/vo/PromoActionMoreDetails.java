/*
 * Carries four strings for a details dialog; the object is built with Builder, passed between
 * components as a Parcelable and also serializable. CREATOR reads the parcel back field by field
 * in the same order writeToParcel writes it.
 */
package ru.rambler.buyticket.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Texts of the "more details" dialog of a promo action or agreement; the texts may hold HTML.
 */
public class PromoActionMoreDetails implements Parcelable, Serializable {

    public static final Parcelable.Creator<PromoActionMoreDetails> CREATOR = new Parcelable.Creator<PromoActionMoreDetails>() {
        @Override
        public PromoActionMoreDetails createFromParcel(Parcel source) {
            // Fields are read in the order writeToParcel writes them: title, description,
            // fullDescription, buttonText. Reordering only one side shifts every value into the
            // wrong field.
            PromoActionMoreDetails details = new PromoActionMoreDetails();
            details.title = source.readString();
            details.description = source.readString();
            details.fullDescription = source.readString();
            details.buttonText = source.readString();
            return details;
        }

        @Override
        public PromoActionMoreDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel needs for typed arrays.
            return new PromoActionMoreDetails[size];
        }
    };

    private String title;
    private String description;
    private String fullDescription;
    private String buttonText;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because writeString and readString carry null
        // through.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(fullDescription);
        dest.writeString(buttonText);
    }

    public static class Builder {

        /**
         * The builder fills this one instance and build returns that same object, so later setter
         * calls change it.
         */
        private final PromoActionMoreDetails details = new PromoActionMoreDetails();

        public Builder setTitle(String title) {
            details.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            details.description = description;
            return this;
        }

        public Builder setFullDescription(String fullDescription) {
            details.fullDescription = fullDescription;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            details.buttonText = buttonText;
            return this;
        }

        public PromoActionMoreDetails build() {
            return details;
        }
    }
}
