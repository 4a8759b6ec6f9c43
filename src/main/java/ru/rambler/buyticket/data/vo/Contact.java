package ru.rambler.buyticket.data.vo;

/**
 * Holds a phone number. It has no builder or setter, so phone is set only from outside this code.
 */
public class Contact implements DataObject {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
