/*
 * Holds the order state returned by the server: the order key, totals and fees, the
 * additional-goods count with its allowed range, contact details, the payment methods on offer,
 * and the promo code, bonus card and bonus flags. It extends ErrorResponse, so the same parsed
 * object also carries the error fields. Gson fills the private fields from JSON, and the getters
 * only read them. Nothing here computes or checks the amounts.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import ru.rambler.buyticket.data.seats.concessions.Combo;
import ru.rambler.kassa.api.model.ErrorResponse;

public class OrderInfo extends ErrorResponse {

    /**
     * Identifies the order; PaymentResponse has a field under the same order_key JSON key.
     */
    @Expose
    @SerializedName("order_key")
    private String orderKey;
    /**
     * Amounts are doubles. When a key is missing from the JSON the field stays 0.0, which cannot
     * be told apart from a real zero.
     */
    @Expose
    @SerializedName("sum")
    private double sum;
    @Expose
    @SerializedName("fee")
    private double fee;
    @Expose
    @SerializedName("tickets_fee")
    private double ticketsFee;
    /** Стоимость билетов без учёта комиссии и сервисного сбора */
    @Expose
    @SerializedName("tickets_base_sum")
    private double ticketsBaseSum;
    /** Стоимость набора доп. товаров */
    @Expose
    @SerializedName("additional_goods_full_sum")
    private double additionalGoodsFullSum;
    /**
     * Free text from the server; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("additional_goods_description")
    private String additionalGoodsDescription;
    /**
     * Price of one additional-goods item, read alongside the full sum and the selected count; no
     * relation between these values is checked here.
     */
    @Expose
    @SerializedName("additional_goods_price_for_item")
    private double additionalGoodsPriceForItem;

    /**
     * Стоимость набора концессий
     * */
    @Expose
    @SerializedName("concessions_sum")
    private double concessionsSum;

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reference fields such as this list stay null when the key is absent, so callers must check
     * before iterating. PaymentMethod, by contrast, starts its lists empty.
     */
    @Expose
    @SerializedName("payment_types")
    private List<PaymentMethod> paymentTypes;

    @Expose
    @SerializedName("is_promocode_available")
    private boolean promocodeAvailable;
    /**
     * Hint data for entering a bonus card, read together with the bonus card availability and
     * attachment flags below.
     */
    @Expose
    @SerializedName("bonus_card_info")
    private CardCodeHint bonusCardInfo;
    @Expose
    @SerializedName("is_bonus_card_available")
    private boolean bonusCardAvailable;
    @Expose
    @SerializedName("is_bonus_card_attached")
    private boolean bonusCardAttached;
    @Expose
    @SerializedName("is_promocode_attached")
    private boolean promocodeAttached;
    /** Выбранное количество доп. товаров */
    @Expose
    @SerializedName("additional_goods_count")
    private int additionalGoodsCount;
    /** Максимальное количество доп. товаров */
    @Expose
    @SerializedName("max_additional_goods_count")
    private int maxAdditionalGoodsCount;
    /** Минимальное количество доп. товаров */
    @Expose
    @SerializedName("min_additional_goods_count")
    private int minAdditionalGoodsCount;

    /**
     * Applied discounts as Promo entries; null rather than empty when the JSON has no discounts
     * key.
     */
    @Expose
    @SerializedName("discounts")
    private List<Promo> discounts;

    @Expose
    @SerializedName("bonuses")
    private List<TypeDescription> bonuses;
    @Expose
    @SerializedName("is_bonus_attached")
    private boolean bonusAttached;
    /**
     * Held as an int, while the other money amounts in this class are doubles.
     */
    @Expose
    @SerializedName("bonus_payment_sum")
    private int bonusPaymentSum;

    /**
     * Stored-card availability object; null when the server omits express_checkout.
     */
    @Expose
    @SerializedName("express_checkout")
    private StoredCardAvailability expressCheckout;

    /**
     * Concession combos in the order, null when the key is absent.
     */
    @Expose
    @SerializedName("concessions")
    private List<Combo> concessions;

    public String getOrderKey() {
        return orderKey;
    }

    public double getSum() {
        return sum;
    }

    public double getFee() {
        return fee;
    }

    public double getTicketsFee() {
        return ticketsFee;
    }

    public double getTicketsBaseSum() {
        return ticketsBaseSum;
    }

    public double getAdditionalGoodsFullSum() {
        return additionalGoodsFullSum;
    }

    public double getAdditionalGoodsPriceForItem() {
        return additionalGoodsPriceForItem;
    }

    public double getConcessionsSum() {
        return concessionsSum;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public List<PaymentMethod> getPaymentTypes() {
        return paymentTypes;
    }

    public boolean isPromocodeAvailable() {
        return promocodeAvailable;
    }

    public CardCodeHint getBonusCardInfo() {
        return bonusCardInfo;
    }

    public boolean isBonusCardAvailable() {
        return bonusCardAvailable;
    }

    public boolean isBonusCardAttached() {
        return bonusCardAttached;
    }

    public boolean isPromocodeAttached() {
        return promocodeAttached;
    }

    public int getAdditionalGoodsCount() {
        return additionalGoodsCount;
    }

    public int getMaxAdditionalGoodsCount() {
        return maxAdditionalGoodsCount;
    }

    public int getMinAdditionalGoodsCount() {
        return minAdditionalGoodsCount;
    }

    public List<Promo> getDiscounts() {
        return discounts;
    }

    public List<TypeDescription> getBonuses() {
        return bonuses;
    }

    public String getAdditionalGoodsDescription() {
        return additionalGoodsDescription;
    }

    public boolean isBonusAttached() {
        return bonusAttached;
    }

    public int getBonusPaymentSum() {
        return bonusPaymentSum;
    }

    public StoredCardAvailability getExpressCheckout() {
        return expressCheckout;
    }

    public List<Combo> getConcessions() {
        return concessions;
    }
}
