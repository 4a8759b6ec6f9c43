/*
 * Holds an email and a phone string for a contact, set through the nested Builder and read through
 * getters. No field is checked or formatted.
 */
package ru.rambler.buyticket.data.vo;

public class Contact2 implements DataObject
{
    private String email;
    private String phone;

    public String getEmail()
    {
        return email;
    }

    public String getPhone()
    {
        return phone;
    }

    public static class Builder
    {
        private Contact2 instance;

        public Builder()
        {
            instance = new Contact2();
        }

        /**
         * Returns the one instance made in the constructor, not a copy, so a setter called after
         * build still changes the contact already returned.
         */
        public Contact2 build()
        {
            return instance;
        }

        public Builder setEmail(String email)
        {
            instance.email = email;
            return this;
        }

        public Builder setPhone(String phone)
        {
            instance.phone = phone;
            return this;
        }
    }
}
