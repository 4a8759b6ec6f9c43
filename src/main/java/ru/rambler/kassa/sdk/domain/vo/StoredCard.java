/*
 * Saved payment card stored by OrmLite in the card table. It holds a masked number, card and
 * payment types and a description, keyed by storedCardId, and is filled through the Builder.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "card")
public class StoredCard {

    /**
     * Fields with a bare DatabaseField use their field names as column names.
     */
    @DatabaseField
    private String cardMask;

    /**
     * The primary key, so saving two cards with the same stored id leaves one row.
     */
    @DatabaseField(id = true)
    private String storedCardId;

    @DatabaseField
    private String cardType;

    @DatabaseField
    private String paymentType;

    @DatabaseField
    private String description;

    public String getCardMask() {
        return cardMask;
    }

    public String getStoredCardId() {
        return storedCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Sets each column value on one StoredCard instance and returns this for chaining. build
     * returns that instance as is, with no checks that the id is present.
     */
    public static class Builder {

        private StoredCard storedCard = new StoredCard();

        public Builder withCardMask(String cardMask) {
            storedCard.cardMask = cardMask;
            return this;
        }

        public Builder withStoredCardId(String storedCardId) {
            storedCard.storedCardId = storedCardId;
            return this;
        }

        public Builder withCardType(String cardType) {
            storedCard.cardType = cardType;
            return this;
        }

        public Builder withPaymentType(String paymentType) {
            storedCard.paymentType = paymentType;
            return this;
        }

        public Builder withDescription(String description) {
            storedCard.description = description;
            return this;
        }

        public StoredCard build() {
            return storedCard;
        }
    }
}
