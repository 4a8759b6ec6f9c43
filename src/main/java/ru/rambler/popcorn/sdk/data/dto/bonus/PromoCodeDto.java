/*
 * A Gson response describing a promo code: the code text, a discount, a bonus amount and a
 * message, all kept as the server sent them.
 */
package ru.rambler.popcorn.sdk.data.dto.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class PromoCodeDto extends ErrorResponse {
	@Expose
	@SerializedName("code")
	private String code;

	/**
	 * Discount and bonus are both doubles that stay 0.0 when their keys are absent. So a zero can
	 * also mean the value was not sent.
	 */
	@Expose
	@SerializedName("discount")
	private double discount;

	@Expose
	@SerializedName("bonus")
	private double bonus;

	@Expose
	@SerializedName("message")
	private String message;

	public String getCode() {
		return code;
	}

	public double getDiscount() {
		return discount;
	}

	public String getMessage() {
		return message;
	}

	public double getBonus() {
		return bonus;
	}
}
