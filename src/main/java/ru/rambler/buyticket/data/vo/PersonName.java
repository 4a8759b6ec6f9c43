/*
 * Holds a first and last name, filled through the nested Builder. No field is trimmed, checked for
 * null or combined here.
 */
package ru.rambler.buyticket.data.vo;

public class PersonName implements DataObject
{
    private String firstName;
    private String lastName;

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public static class Builder
    {
        private PersonName instance;

        public Builder()
        {
            instance = new PersonName();
        }

        /**
         * Returns the same instance on every call, so later setter calls still change it.
         */
        public PersonName build()
        {
            return instance;
        }

        public Builder setFirstName(String firstName)
        {
            instance.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName)
        {
            instance.lastName = lastName;
            return this;
        }
    }
}
