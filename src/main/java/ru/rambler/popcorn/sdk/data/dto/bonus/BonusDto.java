/*
 * A Gson response describing a bonus: a name, a fractional bonus value and an ActionType read from
 * the "type" key, on top of the inherited ErrorResponse content.
 */
package ru.rambler.popcorn.sdk.data.dto.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.kassa.sdk.domain.vo.ActionType;

public class BonusDto extends ErrorResponse {

	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * Read as a double, so fractional amounts are kept. A missing key gives 0.0.
	 */
	@Expose
	@SerializedName("bonus_value")
	private double bonusValue;

	@Expose
	@SerializedName("type")
	private ActionType type;

	public String getName() {
		return name;
	}

	public double getBonusValue() {
		return bonusValue;
	}

	public ActionType getType() {
		return type;
	}

}
