/*
 * Holds one bonus card, with equals, hashCode and toString built field by field in the manner of a
 * Kotlin data class. The constructor refuses null for every string argument through the Kotlin
 * runtime check, so every instance holds non-null strings. All eight fields take part in equality
 * and hashing, but getters exist for only six of them; description and status show up only through
 * equals and toString.
 */
package ru.rambler.buyticket.data.vo.bonus;

import kotlin.jvm.internal.Intrinsics;

public final class BonusCard {
    private final String id;
    private final String cardCode;
    private final String description;
    /**
     * The only non-final field, though nothing in this class assigns it after construction.
     */
    private boolean isDefault;
    private final String status;
    private final String level;
    private final String bonusesDescription;
    private final String cardCodeImageUrl;

    public BonusCard(String id, String cardCode, String description, boolean isDefault, String status, String level, String bonusesDescription, String cardCodeImageUrl) {
        // Each check throws before any field is assigned, so a null string never reaches a stored
        // field; the boolean needs no check.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(cardCode, "cardCode");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(level, "level");
        Intrinsics.checkParameterIsNotNull(bonusesDescription, "bonusesDescription");
        Intrinsics.checkParameterIsNotNull(cardCodeImageUrl, "cardCodeImageUrl");
        this.id = id;
        this.cardCode = cardCode;
        this.description = description;
        this.isDefault = isDefault;
        this.status = status;
        this.level = level;
        this.bonusesDescription = bonusesDescription;
        this.cardCodeImageUrl = cardCodeImageUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCardCode() {
        return this.cardCode;
    }

    public final boolean isDefault() {
        return this.isDefault;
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

    public boolean equals(Object object) {
        boolean z = true;
        // The same reference skips straight to returning z, which is true; otherwise the other
        // object must be a BonusCard whose eight fields all match, with Intrinsics.areEqual
        // treating two nulls as equal.
        if (this != object) {
            if (!(object instanceof BonusCard)) {
                return false;
            }
            BonusCard other = (BonusCard) object;
            if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.cardCode, other.cardCode)
                    || !Intrinsics.areEqual(this.description, other.description) || this.isDefault != other.isDefault
                    || !Intrinsics.areEqual(this.status, other.status) || !Intrinsics.areEqual(this.level, other.level)
                    || !Intrinsics.areEqual(this.bonusesDescription, other.bonusesDescription)
                    || !Intrinsics.areEqual(this.cardCodeImageUrl, other.cardCodeImageUrl)) {
                return false;
            }
        }
        return z;
    }

    public int hashCode() {
        int result;
        int i2 = 0;
        String str = this.id;
        // Multiplying by 31 after each addition gives the same total as the usual result*31+next
        // chain: for field hashes h1 to h8 the result is h1*31^7 + h2*31^6 + ... + h7*31 + h8,
        // wrapping on int overflow.
        int result2 = 31 * (str != null ? str.hashCode() : 0);
        String str2 = this.cardCode;
        result2 = 31 * (result2 + (str2 != null ? str2.hashCode() : 0));
        str = this.description;
        result2 = 31 * (result2 + (str != null ? str.hashCode() : 0));
        // Both branches yield 1 for true and 0 for false, so the flag adds 0 or 1 before the next
        // multiplication by 31.
        if (this.isDefault) {
            result = 1;
        } else {
            result = this.isDefault ? 1 : 0;
        }
        str = this.status;
        result2 = 31 * ((31 * (result2 + result)) + (str != null ? str.hashCode() : 0));
        str2 = this.level;
        result2 = 31 * (result2 + (str2 != null ? str2.hashCode() : 0));
        str = this.bonusesDescription;
        result2 = 31 * (result2 + (str != null ? str.hashCode() : 0));
        str2 = this.cardCodeImageUrl;
        // The zero fallbacks here and above are never taken for objects made by this constructor,
        // which refuses null strings.
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return result2 + i2;
    }

    public String toString() {
        // Lists all eight fields in declaration order, including the two that have no getter.
        return "BonusCard(id=" + this.id + ", cardCode=" + this.cardCode + ", description=" + this.description + ", isDefault=" + this.isDefault + ", status=" + this.status + ", level=" + this.level + ", bonusesDescription=" + this.bonusesDescription + ", cardCodeImageUrl=" + this.cardCodeImageUrl + ")";
    }
}
