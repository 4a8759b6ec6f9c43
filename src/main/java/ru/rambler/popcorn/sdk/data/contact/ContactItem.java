/*
 * Pairs a ContactType with the string value for that contact; both are fixed in the constructor
 * and have no setters.
 */
package ru.rambler.popcorn.sdk.data.contact;

public class ContactItem {
    private ContactType type;
    private String value;

    public ContactItem(ContactType type, String value) {
        this.type = type;
        this.value = value;
    }

    public ContactType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Eleven contact kinds, listed with NONE first, so NONE's ordinal is 0.
     */
    public enum ContactType {
        NONE,
        TITLE,
        PHONE,
        EMAIL,
        LINK,
        FACEBOOK,
        VK,
        INSTAGRAM,
        TWITTER,
        TELEGRAM,
        ODNOKLASSNIKI
    }
}
