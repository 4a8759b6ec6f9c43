package ru.rambler.buyticket.data.vo;

/**
 * Holds a phone number, e-mail and title. It has no builder or setter, so they are set only from
 * outside this code.
 */
public class Contact implements DataObject {

    private String phone;
    private String email;
    private String title;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }
}
