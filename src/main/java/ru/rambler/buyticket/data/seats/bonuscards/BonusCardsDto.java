/*
 * Wraps the list of bonus cards returned in a response, read by Gson from "bonus_cards", on top of
 * the fields inherited from ErrorResponse. Equality, hashing and toString look only at this list
 * and never call the superclass. As a result, two responses with the same cards compare equal
 * whatever their inherited fields hold.
 */
package ru.rambler.buyticket.data.seats.bonuscards;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public final class BonusCardsDto extends ErrorResponse {
    @SerializedName("bonus_cards")
    private List<BonusCardDto> bonusCards;

    public final List<BonusCardDto> getBonusCards() {
        return this.bonusCards;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BonusCardsDto) {
                BonusCardsDto that = (BonusCardsDto) other;
                return Intrinsics.areEqual(this.bonusCards, that.bonusCards);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<BonusCardDto> cards = this.bonusCards;
        return cards != null ? cards.hashCode() : 0;
    }

    public String toString() {
        return "BonusCardsDto(bonusCards=" + this.bonusCards + ")";
    }
}
