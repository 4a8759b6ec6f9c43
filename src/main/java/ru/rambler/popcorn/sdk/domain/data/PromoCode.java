/*
 * Immutable promo code value holding a code, a description and a condition. Gson fills it from
 * JSON through the serialized names, and Android passes it between components as a Parcelable. The
 * Parcel constructor reads the three strings in the same order that writeToParcel writes them.
 * equals and hashCode compare all three fields and treat two nulls as a match.
 */
package ru.rambler.popcorn.sdk.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PromoCode implements Parcelable {
    /**
     * Gson maps the JSON key promocode onto this field, so the field name differs from the wire
     * name.
     */
    @SerializedName("promocode")
    @Expose
    private final String code;
    @SerializedName("description")
    @Expose
    private final String description;
    @SerializedName("condition")
    @Expose
    private final String condition;

    public PromoCode(String promocode, String description, String condition) {
        this.code = promocode;
        this.description = description;
        this.condition = condition;
    }

    public final String getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCondition() {
        return condition;
    }

    public static final Creator CREATOR = new Creator();

    /**
     * Reads must stay in the order code, description, condition to match writeToParcel; swapping
     * them would silently shuffle the fields.
     */
    public PromoCode(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(code);
        out.writeString(description);
        out.writeString(condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another instanceof PromoCode) {
            PromoCode object = (PromoCode) another;
            // Two nulls in the same field count as equal; a null on only one side makes the
            // objects unequal.
            return (code == null ? object.code == null : code.equals(object.code))
                    && (description == null ? object.description == null : description.equals(object.description))
                    && (condition == null ? object.condition == null : condition.equals(object.condition));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, which keeps hashCode consistent with the null handling in
        // equals.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PromoCode(promocode=" + code + ", " +
                "description=" + description + ", condition=" + condition + ")";
    }


    /**
     * The private constructor makes CREATOR the single instance the Android framework uses to
     * rebuild PromoCode objects and arrays.
     */
    public static final class Creator implements Parcelable.Creator {
        private Creator() {}

        @Override
        public PromoCode createFromParcel(Parcel source) {
            return new PromoCode(source);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    }
}
