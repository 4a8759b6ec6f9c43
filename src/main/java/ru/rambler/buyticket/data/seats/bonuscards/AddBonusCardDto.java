/*
 * Carries a bonus card's code and PIN as an immutable request body, which Gson serializes under
 * "card_code" and "card_pin". The constructor rejects null arguments through Kotlin's Intrinsics.
 * equals, hashCode and toString are built from the same two fields, so equal objects hash alike.
 */
package ru.rambler.buyticket.data.seats.bonuscards;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AddBonusCardDto {
    @SerializedName("card_code")
    private final String cardCode;
    @SerializedName("card_pin")
    private final String cardPin;

    public AddBonusCardDto(String cardCode, String cardPin) {
        // Intrinsics.checkParameterIsNotNull is given the argument and its name, so a null code or PIN is handled there before
        // any field is assigned.
        Intrinsics.checkParameterIsNotNull(cardCode, "cardCode");
        Intrinsics.checkParameterIsNotNull(cardPin, "cardPin");
        this.cardCode = cardCode;
        this.cardPin = cardPin;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddBonusCardDto) {
                AddBonusCardDto that = (AddBonusCardDto) other;
                return Intrinsics.areEqual((Object) this.cardCode, (Object) that.cardCode) && Intrinsics.areEqual((Object) this.cardPin, (Object) that.cardPin);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The result is the code's hash times 31 plus the PIN's hash, with null counted as 0. For
     * example, a code hash of 2 and a PIN hash of 5 give 2*31+5 = 67.
     */
    public int hashCode() {
        String text = this.cardCode;
        int pinHash = 0;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.cardPin;
        if (text != null) {
            pinHash = text.hashCode();
        }

        return result + pinHash;
    }

    public String toString() {
        return "AddBonusCardDto(cardCode=" + this.cardCode + ", cardPin=" + this.cardPin + ")";
    }
}
