/*
 * Holds a ticket holder's name, surname and patronymic; PlaceRequest and PlaceWithoutSeatRequest
 * embed it.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ФИО
 */

public class PersonName {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("surname")
    private String surname;

    @Expose
    @SerializedName("patronymic")
    private String patronymic;

    /**
     * Fills one shared instance. Any part left unset stays null and is dropped from the JSON by
     * default, so a person given only a name and surname serializes without a patronymic key.
     * build returns that same instance every time.
     */
    public static class PersonNameBuilder {
        private PersonName request;

        public PersonNameBuilder() {
            request = new PersonName();
        }

        public PersonNameBuilder withName(String name) {
            request.name = name;
            return this;
        }

        public PersonNameBuilder withSurname(String surname) {
            request.surname = surname;
            return this;
        }

        public PersonNameBuilder withPatronymic(String patronymic) {
            request.patronymic = patronymic;
            return this;
        }

        public PersonName build() {
            return request;
        }
    }
}
