/*
 * Holds one bonus card as read from JSON by Gson: identifier, code, description, default flag,
 * status, level, bonus text and an image URL for the code. There are no setters, so the fields are
 * filled only by deserialization. Value equality, hashing and the text form all cover the same
 * eight fields.
 */
package ru.rambler.buyticket.data.seats.bonuscards;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BonusCardDto {
    @SerializedName("id")
    private String id;
    @SerializedName("card_code")
    private String cardCode;
    @SerializedName("description")
    private String description;
    @SerializedName("is_default")
    private Boolean isDefault;
    @SerializedName("status")
    private String status;
    @SerializedName("level")
    private String level;
    @SerializedName("bonuses_description")
    private String bonusesDescription;
    @SerializedName("card_code_image_url")
    private String cardCodeImageUrl;

    public final String getId() {
        return this.id;
    }

    public final String getCardCode() {
        return this.cardCode;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Boolean getIsDefault() {
        return this.isDefault;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getBonusesDescription() {
        return this.bonusesDescription;
    }

    public final String getCardCodeImageUrl() {
        return this.cardCodeImageUrl;
    }

    /**
     * Equal only when all eight fields match through Intrinsics.areEqual; adding a field means updating equals,
     * hashCode and toString together.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BonusCardDto) {
                BonusCardDto that = (BonusCardDto) other;
                return Intrinsics.areEqual((Object) this.id, (Object) that.id) && Intrinsics.areEqual((Object) this.cardCode, (Object) that.cardCode) && Intrinsics.areEqual((Object) this.description, (Object) that.description) && Intrinsics.areEqual((Object) this.isDefault, (Object) that.isDefault) && Intrinsics.areEqual((Object) this.status, (Object) that.status) && Intrinsics.areEqual((Object) this.level, (Object) that.level) && Intrinsics.areEqual((Object) this.bonusesDescription, (Object) that.bonusesDescription) && Intrinsics.areEqual((Object) this.cardCodeImageUrl, (Object) that.cardCodeImageUrl);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the eight field hashes in declaration order, with null counted as 0. The running total
     * is multiplied by 31 before each next field is added, and the last field is added without a
     * further multiply. For example, if only bonusesDescription is set and its hash is 3, the
     * total is 3*31 = 93. Larger totals wrap around through int overflow, and hashes still stay
     * consistent with equals.
     */
    public int hashCode() {
        String text = this.id;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.cardCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // Boolean.hashCode gives fixed values for true and false, while null still counts as 0.
        Boolean flag = this.isDefault;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        text = this.status;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.level;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.bonusesDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.cardCodeImageUrl;
        int lastHash = 0;
        if (text != null) {
            lastHash = text.hashCode();
        }

        return result + lastHash;
    }

    /**
     * Lists every field in declaration order, including null ones.
     */
    public String toString() {
        return "BonusCardDto(id=" + this.id + ", cardCode=" + this.cardCode + ", description=" + this.description + ", isDefault=" + this.isDefault + ", status=" + this.status + ", level=" + this.level + ", bonusesDescription=" + this.bonusesDescription + ", cardCodeImageUrl=" + this.cardCodeImageUrl + ")";
    }
}
