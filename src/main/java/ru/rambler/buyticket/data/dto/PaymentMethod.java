/*
 * Describes one payment option together with the order contents priced for it: identity and
 * description, stored-card details, totals and fee, discount and promo flags, agreement
 * conditions, required buyer fields, and the tickets and concessions. Gson fills the fields from
 * JSON, and the getters only read them.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import ru.rambler.buyticket.data.seats.concessions.Combo;

/**
 * Информация о доступных способах оплаты.
 * Для способа оплаты указаны его характеристики, также общая информация об итоговой сумме и составе заказа.
 * При этом для разных способов оплаты может быть указан разный состав заказа (разные скидки, разные суммы) и,
 * соответственно, разные итоговые суммы.
 */

public class PaymentMethod {

    @SerializedName("unique_id")
    private String uniqueId;
    @SerializedName("description")
    private String description;
    @SerializedName("card_mask")
    private String cardMask;
    @SerializedName("card_type")
    private String cardType;
    /**
     * Filled when the option is a saved card; PaymentRequest has a field under the same
     * stored_card_id key.
     */
    @SerializedName("stored_card_id")
    private String storedCardId;
    @SerializedName("key")
    private String key;
    /** Итоговая стоимость заказа для способа оплаты */
    @SerializedName("sum")
    private double sum;
    /** Стоимость билетов без учёта комиссии и сервисного сбора */
    @SerializedName("tickets_base_sum")
    private double ticketsBaseSum;
    /** Стоимость набора доп. товаров */
    @SerializedName("additional_goods_full_sum")
    private double additionalGoodsFullSum;

    /**
     * Стоимость набора концессий
     * */
    @SerializedName("concessions_sum")
    private double concessionsSum;

    /** Сервисный сбор */
    @SerializedName("fee")
    private double fee;
    @SerializedName("is_promocode_available")
    private boolean promocodeAvailable;
    @SerializedName("is_discount_available_without_promocode")
    private boolean discountAvailableWithoutPromocode;
    @SerializedName("public_key")
    private String publicKey;
    @SerializedName("payment_account_name")
    private String paymentAccountName;
    /**
     * Conditions attached to this method; PaymentRequest sends agreement choices as a list of
     * AgreementSelection.
     */
    @SerializedName("additional_conditions")
    private AgreementList additionalConditions;
    @SerializedName("is_payment_account_saving_available")
    private boolean paymentAccountSavingAvailable;
    @SerializedName("merchant_id")
    private String merchantId;

    /**
     * The lists start empty, so a missing key yields an empty list and callers can iterate without
     * a null check. An explicit JSON null still replaces the list with null, because Gson builds
     * the object through the no-argument constructor and then assigns whatever the JSON holds.
     */
    @SerializedName("discounts")
    private List<Promo> discounts = new ArrayList<>();

    /**
     * Discounts the buyer may choose from, kept separate from the discounts already applied above.
     */
    @SerializedName("available_discounts")
    private List<PointsDiscount> availableDiscounts = new ArrayList<>();

    @SerializedName("bonuses")
    private List<TypeDescription> bonuses = new ArrayList<>();

    /**
     * Names of buyer fields this method requires, as plain strings; nothing here checks them
     * against the email, phone or name sent in PaymentRequest.
     */
    @SerializedName("required_fields")
    private List<String> requiredFields = new ArrayList<>();

    /**
     * Per-ticket breakdown for this method, with each Ticket2 carrying its own price and fee.
     */
    @SerializedName("tickets")
    private List<Ticket2> tickets = new ArrayList<>();

    @SerializedName("concessions")
    private List<Combo> concessions = new ArrayList<>();

    public boolean isDiscountAvailableWithoutPromocode() {
        return discountAvailableWithoutPromocode;
    }

    public boolean isPromocodeAvailable() {
        return promocodeAvailable;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getDescription() {
        return description;
    }

    public String getCardMask() {
        return cardMask;
    }

    public String getCardType() {
        return cardType;
    }

    public String getStoredCardId() {
        return storedCardId;
    }

    public String getKey() {
        return key;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPaymentAccountName() {
        return paymentAccountName;
    }

    public double getSum() {
        return sum;
    }

    public double getTicketsBaseSum() {
        return ticketsBaseSum;
    }

    public double getAdditionalGoodsFullSum() {
        return additionalGoodsFullSum;
    }

    public double getConcessionsSum() {
        return concessionsSum;
    }

    public List<Promo> getDiscounts() {
        return discounts;
    }

    public List<PointsDiscount> getAvailableDiscounts() {
        return availableDiscounts;
    }

    public List<TypeDescription> getBonuses() {
        return bonuses;
    }

    public List<String> getRequiredFields() {
        return requiredFields;
    }

    public double getFee() {
        return fee;
    }

    public AgreementList getAdditionalConditions() {
        return additionalConditions;
    }

    public List<Ticket2> getTickets() {
        return tickets;
    }

    public List<Combo> getConcessions() {
        return concessions;
    }

    public boolean isPaymentAccountSavingAvailable() {
        return paymentAccountSavingAvailable;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
