/*
 * Sends a single phone number string under the key phone, built through the nested builder.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Передача номера телефона
 */

public class PhoneRequest {

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * build returns the instance created in the constructor; an unset phone stays null and is
     * omitted under default Gson settings.
     */
    public static class PhoneRequestBuilder {
        private PhoneRequest request;

        public PhoneRequestBuilder() {
            request = new PhoneRequest();
        }

        /**
         * @param phone номер телефона
         * @return экземпляр сборщика
         */
        public PhoneRequestBuilder withPhone(String phone) {
            request.phone = phone;
            return this;
        }

        public PhoneRequest build() {
            return request;
        }
    }
}
