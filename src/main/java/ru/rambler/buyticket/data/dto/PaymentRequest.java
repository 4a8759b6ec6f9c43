/*
 * Collects the buyer's payment choice and contact data for the payment call: payment type, an
 * optional stored card, email, phone, name, an Android Pay token, mailing and save flags,
 * agreement choices and a selected discount. Its fields are private and it has no setters, so it
 * can be filled only through the nested builder.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Передача информации о способе оплаты и данных покупателя
 */

public class PaymentRequest {

    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("stored_card_id")
    private String storedCardId;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("android_pay_token")
    private String androidPayToken;

    /**
     * Both flags are primitives, so they are always serialized and go out as false when never set.
     */
    @SerializedName("add_to_mailing_list")
    private boolean addToMailingList;
    @SerializedName("should_save")
    private boolean shouldSave;

    @SerializedName("selected_agreements")
    private List<AgreementSelection> selectedAgreements;
    /**
     * Выбранная скидка
     * */
    @SerializedName("selected_discount")
    private String selectedDiscount;

    /**
     * Each with-method assigns one field and returns the builder for chaining. build hands back
     * the single instance made in the constructor, so reusing the builder after build alters the
     * earlier result.
     */
    public static class PaymentRequestBuilder {
        private PaymentRequest request;

        public PaymentRequestBuilder() {
            request = new PaymentRequest();
        }

        public PaymentRequestBuilder withPaymentType(String paymentType) {
            request.paymentType = paymentType;
            return this;
        }

        public PaymentRequestBuilder withStoredCardId(String storedCardId) {
            request.storedCardId = storedCardId;
            return this;
        }

        public PaymentRequestBuilder withEmail(String email) {
            request.email = email;
            return this;
        }

        public PaymentRequestBuilder withPhone(String phone) {
            request.phone = phone;
            return this;
        }

        public PaymentRequestBuilder withName(String name) {
            request.name = name;
            return this;
        }

        public PaymentRequestBuilder withAndroidPayToken(String androidPayToken) {
            request.androidPayToken = androidPayToken;
            return this;
        }

        public PaymentRequestBuilder withAddToMailingList(boolean addToMailingList) {
            request.addToMailingList = addToMailingList;
            return this;
        }

        public PaymentRequestBuilder withShouldSave(boolean shouldSave) {
            request.shouldSave = shouldSave;
            return this;
        }

        /**
         * Keeps the caller's list reference, not a copy; with null, the key is left out of the
         * JSON under Gson's default handling.
         */
        public PaymentRequestBuilder withSelectedAgreements(List<AgreementSelection> selectedAgreements) {
            request.selectedAgreements = selectedAgreements;
            return this;
        }

        public PaymentRequestBuilder withSelectedDiscount(String selectedDiscount) {
            request.selectedDiscount = selectedDiscount;
            return this;
        }

        public PaymentRequest build() {
            return request;
        }
    }
}
